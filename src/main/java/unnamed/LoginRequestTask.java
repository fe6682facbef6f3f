/*
 * Logs in with a phone number and verification code: run reads both inputs from the login view,
 * builds the request URL, sends it through HttpHelper and parses the reply as a PhoneLoginResult.
 * A true status posts LoginSuccessRunnable to the view's handler, a false one posts
 * LoginFailRunnable, and any exception posts a network-error toast. Toasts are shown only from
 * runnables posted to that handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.view.WeShopLoginView;

final class LoginRequestTask implements Runnable {
	final PhoneLoginClickListener clickListener;

	LoginRequestTask(PhoneLoginClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {
			final BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);

			// 获取要登录的会员手机号
			String tel = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
			
			// 获取输入的验证码
			String code = WeShopLoginView.getCodeInput(this.clickListener.loginView).getText().toString();
			// Phone and code are appended exactly as typed, followed by the common parameters from
			// AppConfig.
			String url = AppConfig.getServerUrl(activity, "") 
					+ "/weshop/login/WsUserLoginByPhone." 
					+ AppConfig.pageExtension
					+ "?phone=" + tel
					+ "&code=" + code
					+ AppConfig.getCommonParams(activity);
			// 向服务器发送用户请求，并获取返回数据
			PhoneLoginResult loginResult = new PhoneLoginResult(HttpHelper.request(activity, url, 0, true, false));
			// The user id is stored before the success step is posted, so it is already set when
			// that step finishes the login activity.
			if (loginResult.status.success) {
				// 登录成功
				MyApplication.userId = loginResult.userId;
				WeShopLoginView.getHandler(this.clickListener.loginView).post(
						new LoginSuccessRunnable(this, loginResult));
			} else {
				// 报错
				WeShopLoginView.getHandler(this.clickListener.loginView).post(
						new LoginFailRunnable(this, loginResult));
			}
		} catch (Exception e) {
			// Exceptions show that the server could not be reached.
			WeShopLoginView.getHandler(this.clickListener.loginView).post(new Runnable() {
				public void run() {
					Toast.makeText(WeShopLoginView.getActivity(clickListener.loginView), R.string.network_connect_invalid, Toast.LENGTH_SHORT).show();
				}
			});
			e.printStackTrace();
		}
	}
}
