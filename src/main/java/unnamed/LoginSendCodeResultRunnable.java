/*
 * Posted to the login view's handler after a failed code request; it shows the server's status
 * message through the login view's showMessage, using that view's activity.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopLoginView;

final class LoginSendCodeResultRunnable implements Runnable {
	private LoginSendCodeTask task;
	private ActionResult result;
	
	LoginSendCodeResultRunnable(LoginSendCodeTask task,
			ActionResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// 发送失败，显示服务器返回的信息
		WeShopLoginView.showMessage(this.task.clickListener.loginView, 
				WeShopLoginView.getActivity(this.task.clickListener.loginView), result.message);
	}
}
