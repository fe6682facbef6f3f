/*
 * Posted to the login view's handler after a successful phone login: it shows the server's message
 * as a short toast, then finishes the login activity, which closes the screen.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private LoginRequestTask task;
	private PhoneLoginResult result;
	
	LoginSuccessRunnable(LoginRequestTask task,
			PhoneLoginResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), 
				result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.task.clickListener.loginView).finish();
	}
}
