/*
 * Opens one account screen for each row of ManageAccountLayout's list, and always adds the
 * "isExtends" extra to the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.ChangePasswordActivity;
import cn.ralrotra.client59.ChangeUsernameActivity;
import cn.ralrotra.client59.LoginActivity;
import cn.ralrotra.client59.ManageAccountActivity;
import cn.ralrotra.client59.UserInfoActivity;

final class ManageAccountItemClickListener implements
		AdapterView.OnItemClickListener {
	
	private ManageAccountLayout layout;

	ManageAccountItemClickListener(ManageAccountLayout manageAccountLayout,
			ManageAccountActivity activity) {
		this.layout			= manageAccountLayout;
	}


	public final void onItemClick(AdapterView parent, View view, int location,
			long id) {
		Intent intent = new Intent();
		
		// The cases follow the order of the four labels ManageAccountLayout puts into the adapter:
		// username, password, other account, user info. Reordering that array or adding a row
		// needs a matching change here.
		switch(location) {
		case 0:		// change username
			intent.setClass(layout.activity, ChangeUsernameActivity.class);
			break;
		case 1:		// change password
			intent.setClass(layout.activity, ChangePasswordActivity.class);
			break;
		case 2:		// other account
			intent.setClass(layout.activity, LoginActivity.class);
			break;
		case 3:		// user info
			intent.setClass(layout.activity, UserInfoActivity.class);
			break;
		}
		
		intent.putExtra("isExtends", true);
		layout.activity.startActivity(intent);	
	}
}
