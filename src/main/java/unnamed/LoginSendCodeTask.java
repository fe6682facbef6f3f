package unnamed;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * Runs off the UI thread. Only a failure is reported back through the view's handler, because the
 * countdown already started on click; it keeps running after a failure.
 */
final class LoginSendCodeTask implements Runnable {
	final LoginSendCodeClickListener clickListener;

	LoginSendCodeTask(LoginSendCodeClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {
			final BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);

			// 获取要登录的会员手机号
			String tel = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
			String url = AppConfig.getServerUrl(activity, "") 
					+ "/weshop/login/WsUserLoginSendPhoneCode." 
					+ AppConfig.pageExtension 
					+ "?phone=" + tel 
					+ AppConfig.getCommonParams(activity);
			// 向服务器发送请求，并解析返回状态
			ActionResult result = new ActionResult(
					HttpHelper.request(activity, url, 0, true, false).getChild("StatusInfo"));
			if (!result.success) {
				WeShopLoginView.getHandler(this.clickListener.loginView).post(
						new LoginSendCodeResultRunnable(this, result));
			}
		} catch (Exception e) {
			// Network or parse errors show that the server could not be reached.
			final BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
			WeShopLoginView.getHandler(this.clickListener.loginView).post(new Runnable() {
				public void run() {
					WeShopLoginView.showMessage(clickListener.loginView, activity, activity.getString(R.string.network_connect_invalid));
				}
			});
			e.printStackTrace();
		}
	}
}
