/*
 * Load callback that, when notified, asks the weibo detail view to load its content using the
 * view's own activity.
 */
package unnamed;

import cn.ralrotra.client59.view.WeiboDetailPageView;

public final class WeiboDataCallback implements LoadCallback {

    @Override
    public final void onLoaded() {
        WeiboDetailPageView.loadContent(weiboView,
                WeiboDetailPageView.getActivity(weiboView));
    }

    public WeiboDataCallback(WeiboDetailPageView weiboView) {
        this.weiboView = weiboView;
    }

    private WeiboDetailPageView weiboView;
}
