/*
 * Posted to the detail view's handler when the server reports failure. It shows that result's
 * error through the view's activity.
 */
package unnamed;

import cn.ralrotra.client59.view.CommodityDetailPageView;

final class CommodityUiUpdateTask implements Runnable {
	private CommodityHtmlLoadTask task;
	private ActionResult result;

	CommodityUiUpdateTask(CommodityHtmlLoadTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.detailView.showResultError(CommodityDetailPageView.getActivity(task.detailView), result);
	}
}
