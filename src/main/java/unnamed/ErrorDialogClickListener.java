/*
 * Button handler that only dismisses its dialog; the owning runnable passed to the constructor is
 * dropped.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog about the failed set-default.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	ErrorDialogClickListener(ShowErrorDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
