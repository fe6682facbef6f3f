/*
 * Sends the change-username request on a worker thread and posts the server's message to the
 * activity's handler whether or not it succeeded. The reply is parsed as a LoginResult because a
 * successful change returns a fresh login string. On success that string replaces
 * AppConfig.loginStr and is saved, with the new username, to the "login" preferences before the
 * activity closes. Exceptions are posted as an error runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client59.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
	
	final ChangeUsernameClickListener clickListener;

	ChangeUsernameTask(ChangeUsernameClickListener changeUsernameClickListener) {
		this.clickListener	= changeUsernameClickListener;
	}

	public final void run() {
		try {
			String	password	= clickListener.passwordEdit.getText().toString();
			String 	newUsername	= clickListener.newUsernameEdit.getText().toString();
			ChangeUsernameActivity activity = clickListener.layout.activity;
			String	url			= AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.extension;
			// Values are URL-encoded so & or = in them cannot break the form.
			String	form		= "PassWord=" + URLEncoder.encode(password) +
								  "&NewUserName=" + URLEncoder.encode(newUsername) +
								  AppConfig.getAuthQuery(activity);
			LoginResult r   = new LoginResult(HttpHelper.post(url, form));
			ChangeUsernameActivity.getHandler(activity).post(new ChangeUsernameResultRunnable(this, r.status.message));
			if(r.status.success) {
				// The static field is updated first so later requests in this process use the new
				// login string, then the same value is persisted.
				AppConfig.loginStr	= r.loginStr;
				SharedPreferences.Editor editor = clickListener.layout.activity.getSharedPreferences("login",
						Activity.MODE_PRIVATE).edit();
				editor.putString("loginstr", r.loginStr);
				editor.putString("username", newUsername);
				editor.commit();
				clickListener.layout.activity.finish();
			}
		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(clickListener.layout.activity).post(new ChangeUsernameErrorRunnable(this, e));
		} 
	}
}
