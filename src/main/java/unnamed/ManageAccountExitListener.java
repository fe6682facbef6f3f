/*
 * Dismisses the signed-in dialog when its exit button is pressed; it opens nothing and reads no
 * state.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The signed-in dialog's exit button: closes the dialog.
 */
final class ManageAccountExitListener implements DialogInterface.OnClickListener {
	ManageAccountExitListener(UserInfoClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
