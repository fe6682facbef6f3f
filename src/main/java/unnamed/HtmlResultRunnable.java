/*
 * Posted to the view's handler by the HTML loader when the server reports failure. It shows the
 * view's error dialog for that result on the view's activity.
 */
package unnamed;

import cn.ralrotra.client59.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
    private ActionResult result;
    private WeiboHtmlLoadRunnable loader;

    HtmlResultRunnable(WeiboHtmlLoadRunnable loader, ActionResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        loader.weiboView.showErrorDialog(
                WeiboDetailPageView.getActivity(loader.weiboView),
                result);
    }
}
