/*
 * Checks the phone input before asking for a verification code. An empty field or a length other
 * than 11 shows a long toast and stops there. Otherwise LoginSendCodeTask starts on a new thread
 * and, at the same moment, a SendCodeCountdownTask counting down from 60 runs on the thread pool
 * executor.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * 发送手机验证码
 */
public final class LoginSendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;

	public LoginSendCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		// Empty is tested first so it gets its own message; any other length except 11 gets the
		// illegal-number message.
		if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), 
					R.string.login_tel_empty, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), 
					R.string.login_tel_illegal, Toast.LENGTH_LONG).show();
		} else {
			// 向服务器发送请求，获取验证码
			new Thread(new LoginSendCodeTask(this)).start();
			// 启动计时器
			new SendCodeCountdownTask(this.loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, 60);
		}
	}
}
