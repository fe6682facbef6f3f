/*
 * Background loader for the next page of the active list on the weibo detail view. The list type
 * selects which page counter is requested, and the result is stored on the view. On success,
 * ListUpdateRunnable is posted to append the page on the UI thread. A failed status posts
 * ListResultRunnable and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client59.view.WeiboDetailPageView;

public final class WeiboListLoadRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            // A type other than 1 or 2 makes no request, and the check below reads whatever list
            // result the view already holds.
            switch (WeiboDetailPageView.getListType(weiboView)) {
                case 1:
                    WeiboDetailPageView.setListResult(weiboView, ApiClient
                            .loadWeiboList(WeiboDetailPageView.getActivity(weiboView),
                                    WeiboDetailPageView.getWeiboId(weiboView),
                                    WeiboDetailPageView.getFirstListPage(weiboView), false));
                    break;

                case 2:
                    WeiboDetailPageView.setListResult(weiboView, ApiClient
                            .loadWeiboList(WeiboDetailPageView.getActivity(weiboView),
                                    WeiboDetailPageView.getWeiboId(weiboView),
                                    WeiboDetailPageView.getSecondListPage(weiboView), false));
                    break;
            }

            if (!WeiboDetailPageView.getListResult(weiboView).status.success) {
                ActionResult result = WeiboDetailPageView.getListResult(weiboView).status;
                WeiboDetailPageView.getHandler(weiboView).post(new ListResultRunnable(this, result));
                WeiboDetailPageView.getProgressDialog(weiboView).dismiss();
            } else {
                // On success the dialog stays open here, and ListUpdateRunnable dismisses it.
                WeiboDetailPageView.getHandler(weiboView).post(new ListUpdateRunnable(this));
            }
        } catch (Exception ex) {
            // A thrown exception, including one from a null result, only prints the trace and
            // dismisses the dialog; no message is shown.
            ex.printStackTrace();
            WeiboDetailPageView.getProgressDialog(weiboView).dismiss();
        }
    }

    final WeiboDetailPageView weiboView;

    public WeiboListLoadRunnable(WeiboDetailPageView weiboView) {
        this.weiboView = weiboView;
    }
}
