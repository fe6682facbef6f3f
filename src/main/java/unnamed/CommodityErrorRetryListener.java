/*
 * Retry button of the commodity load-error dialog. It shows the loading dialog again and runs the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.CommodityDetailPageView;

final class CommodityErrorRetryListener implements DialogInterface.OnClickListener {
	private CommodityErrorDialogTask task;

	CommodityErrorRetryListener(CommodityErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is shown here, before the thread starts; the load task dismisses it when it
		// ends.
		CommodityDetailPageView.getLoadingDialog(this.task.task.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(this.task.task.detailView)).start();
	}
}
