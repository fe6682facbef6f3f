/*
 * Loads a commodity detail page's main content on a worker thread. It fetches the detail for the
 * view's ActionItem and stores it on the view. On success it passes the content HTML to the view.
 * A failed result is posted to the view's handler as a CommodityUiUpdateTask, and a thrown
 * exception is posted as a CommodityErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client59.view.CommodityDetailPageView;

/**
 * 商品详情页页面框架加载完成后页面主体内容加载的后台线程运行类
 */
public final class CommodityHtmlLoadTask implements Runnable {
	/**
	 * 传入的父级商品详情页视图实例
	 */
	final CommodityDetailPageView detailView;

	/**
	 * 初始化本后台工作线程类实例
	 */
	public CommodityHtmlLoadTask(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		// The loading flag stops a second concurrent load; it is cleared when the load ends.
		if (!CommodityDetailPageView.isLoading(detailView)) {
			CommodityDetailPageView.setLoading(detailView, true);
			ApiClient.logDebug("AppDebug", "StartLoadingHtml");
			try {
				CommodityDetailPageView.setDetail(detailView, ApiClient.loadDetail(CommodityDetailPageView.getActivity(
						detailView), CommodityDetailPageView.getActionItem(detailView).zid,
						CommodityDetailPageView.getActionItem(detailView).actionId, "",
						CommodityDetailPageView.getActionItem(detailView).actionParam, 1, 0, "", "", 200,
						CommodityDetailPageView.getActionItem(detailView), true));
				ApiClient.logDebug("AppDebug", "EndLoadingHtml");
				// A server-side failure is shown through the handler; this branch itself leaves
				// the loading flag and the loading dialog as they are.
				if (!CommodityDetailPageView.getDetail(detailView).result.success) {
					ActionResult localActionResult = CommodityDetailPageView.getDetail(detailView).result;
					CommodityDetailPageView.getHandler(detailView).post(
							new CommodityUiUpdateTask(this, localActionResult));
				} else {
					// The HTML is set first; the flag and the dialog are reset only after that.
					detailView.setUI(CommodityDetailPageView.getActivity(detailView),
							CommodityDetailPageView.getDetail(detailView).content.html);
					CommodityDetailPageView.setLoading(detailView, false);
					CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
				}
			} catch (Exception localException) {
				// Any exception, including one from setUI, clears the flag and dismisses the
				// dialog before the error dialog is posted, so its retry can start a fresh load.
				CommodityDetailPageView.setLoading(detailView, false);
				CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
				CommodityDetailPageView.getHandler(detailView).post(new CommodityErrorDialogTask(this, localException));
			}
		}
	}
}
