/*
 * Loads the view's generated HTML into its web view with network images blocked.
 * ContentShowWebViewClient unblocks them once the page finishes.
 */
package unnamed;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * content show load data runnable
 * 内容显示界面加载数据运行器
 */
public final class ContentShowLoadDataRunnable implements Runnable {

	private ContentShowView view;

	public ContentShowLoadDataRunnable(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final void run() {
		try {
			// Blocking images first lets the text render before any pictures are fetched.
			this.view.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.debug("ZhuiDebug", "ReadyLoadData");
			this.view.webView.loadDataWithBaseURL("", this.view.getHtml(), "text/html", "utf-8", "");
			ApiClient.debug("ZhuiDebug", "StartLoadData");
		} catch (Exception exception) {
		}
	}
}
