/*
 * Performs the login request on a worker thread. On success it stores the returned login string in
 * the static AppConfig.loginStr and in the "login" preferences along with the username. It also
 * blanks any stored password and finishes the activity with RESULT_OK. A failed result or any
 * exception is handed to the activity's handler as a runnable, so the UI thread can show it.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client59.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	
	final LoginClickListener clickListener;
	private String username;
	private String password;

	LoginTask(LoginClickListener loginListener, String username, String password) {
		this.clickListener	= loginListener;
		this.username		= username;
		this.password		= password;
	}

	public final void run() {
		try {
			LoginActivity activity	= clickListener.layout.activity;
			String 	url				=	AppConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + AppConfig.extension;
			// Username and password are URL-encoded so characters like & or = cannot break the
			// form.
			String	form			=	"u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + AppConfig.getAuthQuery(activity);
			LoginResult r   = new LoginResult(HttpHelper.post(url, form));
			
			if(r.status.success) {
				AppConfig.loginStr	= r.loginStr;
				SharedPreferences.Editor editor = clickListener.layout.activity.getSharedPreferences("login",
						Activity.MODE_PRIVATE).edit();
				editor.putString("loginstr", r.loginStr);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				clickListener.layout.activity.setResult(Activity.RESULT_OK);
				clickListener.layout.activity.finish();
				// This return makes the failure post below run only when the result is
				// unsuccessful.
				return ;
			}
			LoginActivity.getHandler(clickListener.layout.activity).post(new LoginFailRunnable(this, r));
		} catch (Exception e) {
			LoginActivity.getHandler(clickListener.layout.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
