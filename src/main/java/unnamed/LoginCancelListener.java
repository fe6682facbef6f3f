/*
 * Only dismisses the dialog; the owner passed in is not stored, so nothing else happens on cancel.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The signed-out dialog's cancel button: closes the dialog.
 */
final class LoginCancelListener implements DialogInterface.OnClickListener {
	LoginCancelListener(UserInfoClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
