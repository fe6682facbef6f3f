/*
 * Action that hands the detail result stored on the weibo view to the showDetail method of the
 * view's activity.
 */
package unnamed;

import cn.ralrotra.client59.view.WeiboDetailPageView;

public final class WeiboRefreshCallback implements Action {

    @Override
    public final void onAction() {
        WeiboDetailPageView.getActivity(weiboView).showDetail(
                WeiboDetailPageView.getDetailResult(weiboView));
    }

    public WeiboRefreshCallback(WeiboDetailPageView view) {
        weiboView = view;
    }

    private WeiboDetailPageView weiboView;
}
