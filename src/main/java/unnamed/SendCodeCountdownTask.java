/*
 * Counts down on the send-code button. onPreExecute disables the button, and doInBackground
 * publishes the start value down to 0, one value per second. Each update puts the number into the
 * countdown text in place of '#'. onPostExecute re-enables the button and restores its label.
 * Started with 60, it publishes 61 values and takes about 61 seconds.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * 发送验证码按钮倒计时
 */
public final class SendCodeCountdownTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopLoginView view;

	SendCodeCountdownTask(WeShopLoginView view) {
		this.view = view;
	}
	
	@Override
	protected final Void doInBackground(Integer... params) {
		for (int i = params[0]; i >= 0; i--) {
			this.publishProgress(i);
			try {
				// An interrupt only prints a trace, and the loop carries on with the next number.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void v) {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.WsUserLogin_SendCode);
	}
	
	@Override
	protected final void onProgressUpdate(Integer... progress) {
		WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view)
				.getString(R.string.login_countdown)
				.replace("#", progress[0] + ""));
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}
}
