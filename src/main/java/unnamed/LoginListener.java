/*
 * Starts LoginActivity from the info view's activity with the "isExtends" extra set to true. The
 * dialog and the button index are not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client59.LoginActivity;

/**
 * The signed-out dialog's log-in button: opens the log-in screen.
 */
final class LoginListener implements DialogInterface.OnClickListener {
	private UserInfoClickListener owner;

	LoginListener(UserInfoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.infoView.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.infoView.activity.startActivity(intent);
	}
}
