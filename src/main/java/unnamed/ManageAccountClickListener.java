/*
 * Dialog button handler that opens ManageAccountActivity from the holder's activity with isExtends
 * set to true. It ignores which button was pressed and the dialog passed in.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client59.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	
	private AccountDialogHolder dialogHolder;

	ManageAccountClickListener(AccountDialogHolder aDialogHolder) {
		dialogHolder = aDialogHolder;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 管理账号
		Intent loginIntent = new Intent(dialogHolder.parent.activity, ManageAccountActivity.class);
		loginIntent.putExtra("isExtends", true);
		dialogHolder.parent.activity.startActivity(loginIntent);
	}
}
