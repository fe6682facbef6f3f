/*
 * Fetches one page of content info for the view from the API and hands the result to the UI
 * through the view's handler. The view's loading flag is set before the request so that a second
 * run does nothing until the flag clears. The flag clears on success or on an exception, but not
 * when the result reports failure. Page 1 starts a fresh content buffer. A failure opens an action
 * dialog, and an exception posts an error runnable.
 */
package unnamed;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * content show load runnable
 * 内容显示界面下载数据运行器
 */
public final class ContentShowLoadRunnable implements Runnable {

	final ContentShowView view;

	public ContentShowLoadRunnable(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final void run() {
		try {
			if (!this.view.loading) {
				ApiClient.debug("ZhuiDebug", "screenwidth" + this.view.screenwidth
								+ ":");
				this.view.loading = true;
				if (this.view.CurrentPage == 1) {
					// Only a request for page 1 resets the buffer, so later pages append to what
					// is already loaded.
					this.view.webcontent = new StringBuilder();
				}
				int noOptimize = this.view.preferences.getInt("NoOptimize", 0);
				this.view.NightMode = this.view.preferences.getBoolean("NightMode", false);
				this.view.contentshowInfo = ApiClient.getContentShowInfo(
						this.view.context,
						this.view.actionItem.zid,
						this.view.actionItem.actionId,
						this.view.url,
						this.view.actionItem.actionParam,
						this.view.CurrentPage,
						noOptimize,
						this.view.NavID,
						this.view.Refresh,
						this.view.screenwidth,
						this.view.actionItem,
						(this.view.Refresh == "1") ? true : false);
				// Refresh is reset after a single request, so a forced refresh applies only once.
				this.view.Refresh = "0";
				this.view.progressDialog.dismiss();
				ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
				if (this.view.contentshowInfo.result.success) {
					// UI updates go through mHandler because this code runs on a worker thread.
					this.view.mHandler.post(new ContentLoadedRunnable(this));
					this.view.loading = false;
				} else {
					this.view.progressDialog.dismiss();
					ActionResult action = this.view.contentshowInfo.result;
					this.view.GetActionDialog(this.view.context, action);
				}
			}
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
			this.view.loading = false;
			this.view.progressDialog.dismiss();
			this.view.mHandler.post(new ContentLoadErrorRunnable(this, exception));
		}
	}
}
