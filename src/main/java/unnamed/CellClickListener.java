/*
 * Opens a grid cell's default action through ActivityLauncher when the cell is tapped. A cell
 * whose defaultAction is null ignores the tap.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a list's cell: opens the cell's default action, if it has one.
 */
class CellClickListener implements View.OnClickListener {
	private final Activity activity;
	private final GridCellItem cell;

	CellClickListener(Activity activity, GridCellItem cell) {
		this.activity = activity;
		this.cell = cell;
	}

	@Override
	public final void onClick(View view) {
		// The default action is fetched at tap time, not when the listener is built.
		ActionItem item = cell.defaultAction();
		if (item != null) {
			ActivityLauncher.launch(activity, item, null);
		}
	}
}
