/*
 * A dialog button handler that only dismisses its dialog; the LoadCitiesTask passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog about a region without sub-regions.
 */
final class CityNoChildrenClickListener implements DialogInterface.OnClickListener {
	CityNoChildrenClickListener(LoadCitiesTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
