/*
 * Stateless button handler: the touch listener given to the constructor is not stored, and onClick
 * only dismisses.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The HTML mode's exit dialog: no closes the dialog and stays.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	ExitCancelListener(HtmlModeTouchListener touchListener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
