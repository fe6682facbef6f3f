/*
 * Starts ManageAccountActivity from the signed-in dialog's OK button. The activity held by the
 * owning listener's infoView both builds the intent and starts it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client59.ManageAccountActivity;

/**
 * The signed-in dialog's OK: opens the account menu.
 */
final class ManageAccountOkListener implements DialogInterface.OnClickListener {
	private UserInfoClickListener owner;

	ManageAccountOkListener(UserInfoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.infoView.activity, ManageAccountActivity.class);
		// The boolean extra "isExtends" is always true when the activity is opened from here.
		intent.putExtra("isExtends", true);
		owner.infoView.activity.startActivity(intent);
	}
}
