/*
 * Posted by the list loader when the list request reports failure. It shows the view's error
 * dialog for the failed status on the activity.
 */
package unnamed;

import cn.ralrotra.client59.view.WeiboDetailPageView;

final class ListResultRunnable implements Runnable {

    @Override
    public final void run() {
        loader.weiboView.showErrorDialog(WeiboDetailPageView.getActivity(loader.weiboView), result);
    }

    ListResultRunnable(WeiboListLoadRunnable loader, ActionResult result) {
        this.loader = loader;
        this.result = result;
    }

    private WeiboListLoadRunnable loader;
    private ActionResult result;
}
