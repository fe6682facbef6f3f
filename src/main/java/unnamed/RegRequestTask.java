/*
 * Sends the registration request off the main thread. It posts the URL-encoded username and
 * password plus the common parameters to the UserReg page, and adds phone and email only when they
 * are non-empty. A successful LoginResult stores the returned login string in ApiClient and in the
 * "login" preferences, then finishes the activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client59.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {
	
	private RegClickListener clickListener;
	private String userName;
	private String password;
	private String phone;
	private String email;
	
	RegRequestTask(RegClickListener aClickListener, String aUserName, String aPassword, String aPhone, String aEmail) {
		clickListener = aClickListener;
		userName = aUserName;
		password = aPassword;
		phone = aPhone;
		email = aEmail;
	}
	
	public final void run() {
		try {
			RegActivity activity = clickListener.formView.activity;
			String baseAddress = ApiClient.getServerUrl(activity, "");

			String url = baseAddress + "/passport/UserReg." + ApiClient.pageExt;
			String form = "UserName=" + URLEncoder.encode(userName)
					+ "&PassWord=" + URLEncoder.encode(password)
					+ ApiClient.getCommonParams(activity);
							
			// 附加手机号码
			if (phone != null && !phone.equals("")) {
				form += "&" + "UserPhone=" + URLEncoder.encode(phone);
			}
			
			// 附加电子邮箱
			if (email != null && !email.equals("")) {
				form += "&" + "UserEmail=" + URLEncoder.encode(email);
			}
			
			// When the reply's status is not success, nothing further runs, so the form stays as
			// it is.
			LoginResult result = new LoginResult(HttpHelper.post(url, form));
						
			// 验证结果
			if (result.status.success) {
				// 注册成功更新一些数据
				ApiClient.loginStr = result.loginStr;

				// 保存登录信息
				SharedPreferences preferences = clickListener.formView.activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
				SharedPreferences.Editor preferencesEditor = preferences.edit();
				preferencesEditor.putString("loginstr", result.loginStr);
				preferencesEditor.putString("username", this.userName);
				// The password is stored as empty, so UserInfoView later shows its
				// info_password_null text for this account.
				preferencesEditor.putString("password", "");
				preferencesEditor.commit();
				
				// 返回成功结果
				clickListener.formView.activity.setResult(Activity.RESULT_OK);
				clickListener.formView.activity.finish();
			}
		}
		catch (Exception e) {
			final RegActivity activity = clickListener.formView.activity;
			// This code runs on a worker thread and a Toast needs the UI thread, so the message is
			// wrapped in runOnUiThread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, R.string.network_connect_invalid, Toast.LENGTH_SHORT).show();
				}
			});
			e.printStackTrace();
		}
	}
}
