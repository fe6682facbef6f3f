/*
 * Handles the user info button. With a stored login string it offers a manage-account dialog with
 * OK and exit buttons; with an empty one it offers login, add account and cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.UserInfoActivity;

final class UserInfoClickListener implements View.OnClickListener {
	
	final UserInfoView infoView;
	/**
	 * Captured once when UserInfoView is built, so a later login or logout does not change which
	 * dialog appears until the view is built again.
	 */
	private String loginStr;
	
	UserInfoClickListener(UserInfoView aInfoView, UserInfoActivity activity, String aLoginStr) {
		infoView = aInfoView;
		loginStr = aLoginStr; 
	}
	
	@Override
	public final void onClick(View v) {
		// An empty string means the "login" preferences held no login string when the view was
		// built.
		if (!loginStr.equals("")) 
		{
			AlertDialog.Builder iknowDlg = new AlertDialog.Builder(infoView.activity);
    		iknowDlg.setIcon(R.drawable.iknow);
			iknowDlg.setTitle(R.string.btn_title_tips);
			iknowDlg.setMessage(R.string.manage_account_message);
			iknowDlg.setPositiveButton(R.string.btn_title_ok, new ManageAccountOkListener(this));
			iknowDlg.setNegativeButton(R.string.btn_title_exit, new ManageAccountExitListener(this));
			iknowDlg.show();
		}
		else {
			AlertDialog.Builder iknowDlg = new AlertDialog.Builder(infoView.activity);
    		iknowDlg.setIcon(R.drawable.iknow);
			iknowDlg.setTitle(R.string.btn_title_tips);
			iknowDlg.setMessage(infoView.activity.getString(R.string.error_user_login));
			iknowDlg.setPositiveButton(R.string.btn_title_login, new LoginListener(this));
			iknowDlg.setNeutralButton(R.string.add_account, new AddAccountListener(this));
			iknowDlg.setNegativeButton(R.string.btn_title_cancel, new LoginCancelListener(this));
			iknowDlg.show();
		}
	}
}
