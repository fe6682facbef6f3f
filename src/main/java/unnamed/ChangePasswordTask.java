/*
 * Sends the change-password request off the UI thread and reports back through the activity's
 * handler. It reads both fields when it runs and posts the form. It always posts the server's
 * status message, and on success it also blanks the stored password and closes the activity. Any
 * exception, from the network or from parsing, is posted as an error runnable instead.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client59.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
	
	final ChangePasswordClickListener clickListener;

	ChangePasswordTask(ChangePasswordClickListener changePasswordClickListener) {
		this.clickListener	= changePasswordClickListener;
	}

	public final void run() {
		try {
			String	oldPassword		= clickListener.oldPasswordEdit.getText().toString();
			String 	newPassword		= clickListener.newPasswordEdit.getText().toString();
			ChangePasswordActivity activity = clickListener.layout.activity;
			String	url				= AppConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.extension;
			// Both values are URL-encoded so that characters such as & or = in a password cannot
			// split the form into extra fields.
			String	form			= "OldPassWord=" + URLEncoder.encode(oldPassword) +
									  "&NewPassWord=" + URLEncoder.encode(newPassword) +
									  AppConfig.getAuthQuery(activity);
			ResultHolder    r   	= new ResultHolder(HttpHelper.post(url, form));
			// This goes through the handler because the task runs on a worker thread. It is posted
			// before the success check, so failures show the server's message too.
			ChangePasswordActivity.getHandler(activity).post(new ChangePasswordResultRunnable(this, r.status.message));
			if(r.status.success) {
				SharedPreferences.Editor editor	= clickListener.layout.activity.getSharedPreferences("login",
						Activity.MODE_PRIVATE).edit();
				// Only the stored password is blanked; the other entries in the "login"
				// preferences stay.
				editor.putString("password", "");
				editor.commit();
				clickListener.layout.activity.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(clickListener.layout.activity).post(new ChangePasswordErrorRunnable(this, e));
		} 
	}
}
