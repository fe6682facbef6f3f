/*
 * Runs on the detail view's handler after a failed load and shows an alert with the exception
 * message. Its retry button restarts the load, and its cancel button closes the page.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CommodityDetailPageView;

final class CommodityErrorDialogTask implements Runnable {
	final CommodityHtmlLoadTask task;
	private Exception exception;

	CommodityErrorDialogTask(CommodityHtmlLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// If the dialog cannot be shown, the failure is only logged, so the posted task never
		// throws into the handler.
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.detailView)).setIcon(R.drawable.app_logo_alert).setTitle(R.string.client_error_notifier_dialog_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.client_error_notifier_buttonName_retry, new CommodityErrorRetryListener(this)).setNegativeButton(R.string.client_error_notifier_buttonName_cancel, new CommodityErrorCancelListener(this)).show();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
