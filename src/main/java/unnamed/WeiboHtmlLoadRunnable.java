/*
 * Background loader for the detail page's HTML. It uses the view's loading flag to skip a run
 * while another is active. It fetches the detail for the view's action item, stores it on the
 * view, and renders its HTML. A failed result or a thrown exception is posted to the view's
 * handler, which shows a dialog.
 */
package unnamed;

import cn.ralrotra.client59.view.WeiboDetailPageView;

public final class WeiboHtmlLoadRunnable implements Runnable {

    @Override
    public final void run() {
        if (!WeiboDetailPageView.isLoading(weiboView)) {
            WeiboDetailPageView.setLoading(weiboView, true);
            ApiClient.log("AppDebug", "StartLoadingHtml");

            try {
                WeiboDetailPageView.setDetailResult(weiboView, ApiClient.loadWeiboDetail(
                        WeiboDetailPageView.getActivity(weiboView),
                        WeiboDetailPageView.getActionItem(weiboView).zid,
                        WeiboDetailPageView.getActionItem(weiboView).actionId, "",
                        WeiboDetailPageView.getActionItem(weiboView).actionParam, 1, 0, "", "",
                        200, WeiboDetailPageView.getActionItem(weiboView), true));
                ApiClient.log("AppDebug", "EndLoadingHtml");

                // On a server-reported failure, this path leaves the loading flag set and the
                // progress dialog open. Only the success path and the exception path clear them.
                if (!WeiboDetailPageView.getDetailResult(weiboView).result.success) {
                    ActionResult result = WeiboDetailPageView.getDetailResult(weiboView).result;
                    WeiboDetailPageView.getHandler(weiboView).post(new HtmlResultRunnable(this, result));
                } else {
                    // The HTML is rendered directly on this thread, not through the handler.
                    WeiboDetailPageView.renderHtml(weiboView,
                            WeiboDetailPageView.getActivity(weiboView),
                            WeiboDetailPageView.getDetailResult(weiboView).content.html);
                    WeiboDetailPageView.setLoading(weiboView, false);
                    WeiboDetailPageView.getProgressDialog(weiboView).dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                WeiboDetailPageView.setLoading(weiboView, false);
                WeiboDetailPageView.getProgressDialog(weiboView).dismiss();
                // The exception goes to HtmlErrorRunnable, whose dialog offers retry or close.
                WeiboDetailPageView.getHandler(weiboView).post(new HtmlErrorRunnable(this, ex));
            }
        }
    }

    /**
     * Package-visible so the posted runnables and their dialog listeners can reach the view.
     */
    final WeiboDetailPageView weiboView;

    public WeiboHtmlLoadRunnable(WeiboDetailPageView weiboView) {
        this.weiboView = weiboView;
    }
}
