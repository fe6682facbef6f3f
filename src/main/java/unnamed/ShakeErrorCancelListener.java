/*
 * Dismisses the dialog on click; the task passed to the constructor and the button index are both
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the failed-draw dialog: closes it, so that the user can shake again.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	ShakeErrorCancelListener(ShakeErrorDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
