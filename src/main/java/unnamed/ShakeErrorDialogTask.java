/*
 * Shows a fixed prize-failure alert for a shake page. The alert has only a cancel button, handled
 * by ShakeErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CShakeView;

/**
 * 处理摇奖页摇奖出现错误时弹出提示信息对话框的后台线程处理类
 */
public final class ShakeErrorDialogTask implements Runnable {
	/**
	 * 传入的摇奖页面视图的实例
	 */
	private CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// Failures while building or showing the dialog are only logged.
		try {
			new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(R.drawable.app_logo_alert)
					.setTitle(R.string.client_error_notifier_dialog_title)
					.setMessage(R.string.client_error_notifier_getprize_failed)
					.setNegativeButton(R.string.client_error_notifier_buttonName_cancel, new ShakeErrorCancelListener(this))
					.show();
		} catch (Exception localException) {
			localException.printStackTrace();
		}

	}
}
