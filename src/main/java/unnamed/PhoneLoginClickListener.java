/*
 * Handles the log-in button by closing the keyboard against the code input's window, then starts
 * LoginRequestTask, which is given this listener, on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * 手机号与验证码方式登录
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;

	public PhoneLoginClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		// Hides the keyboard, then logs in on a background thread. Unlike the send-code button, no
		// input is checked here.
		WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(
				WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 
				0);
		new Thread(new LoginRequestTask(this)).start();
	}
}
