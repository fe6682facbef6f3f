package unnamed;

import cn.ralrotra.client59.view.WeiboDetailPageView;

/**
 * Posted to the handler to show a failed list load's status as an error dialog.
 */
final class ListResultRunnable implements Runnable {

    @Override
    public final void run() {
        loader.weiboView.showErrorDialog(WeiboDetailPageView.getActivity(loader.weiboView), result);
    }

    ListResultRunnable(WeiboListLoadRunnable weiboListLoadRunnable1, ActionResult actionresult1) {
        loader = weiboListLoadRunnable1;
        result = actionresult1;
    }

    private WeiboListLoadRunnable loader;
    private ActionResult result;
}
