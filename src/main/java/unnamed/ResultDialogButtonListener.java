/*
 * Dismisses whatever dialog it is attached to; the task passed to the constructor is not kept, and
 * the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The result dialog's only button: it closes the dialog.
 */
final class ResultDialogButtonListener implements DialogInterface.OnClickListener {
	ResultDialogButtonListener(ResultDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
