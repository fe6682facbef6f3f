/*
 * Handles a dialog button by starting RegActivity from the info view's activity, with isExtends
 * set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client59.RegActivity;

/**
 * The signed-out dialog's "add account" button: opens the registration.
 */
final class AddAccountListener implements DialogInterface.OnClickListener {
	private UserInfoClickListener owner;

	AddAccountListener(UserInfoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The activity is reached through the owner's infoView, so the owner must hold one when
		// the button is pressed.
		Intent intent = new Intent(owner.infoView.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.infoView.activity.startActivity(intent);
	}
}
