package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * UI-thread step after a failed login (by phone code, or by name and password): shows the server
 * message and leaves the login screen open.
 */
final class LoginFailRunnable implements Runnable {
	private LoginRequestTask task;
	private PhoneLoginResult result;
	private LoginTask loginTask;
	private LoginResult loginResult;

	LoginFailRunnable(LoginTask task, LoginResult result) {
		this.loginTask = task;
		this.loginResult = result;
	}
	
	LoginFailRunnable(LoginRequestTask task,
			PhoneLoginResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		if (loginTask != null) {
			Toast.makeText(loginTask.clickListener.layout.activity, loginResult.status.message, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), 
				result.status.message, Toast.LENGTH_SHORT).show();
	}
}
