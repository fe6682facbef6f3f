/*
 * Callback that continues a detail page once its frame has loaded. It starts loading the main
 * content with the view's own activity.
 */
package unnamed;

import cn.ralrotra.client59.view.CommodityDetailPageView;

/**
 * 商品详情页继续加载页面主体内容的事件回调侦听器类
 */
public final class CommodityLoadListener implements LoadCallback {
	private CommodityDetailPageView detailView;

	public CommodityLoadListener(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onLoaded() {
		CommodityDetailPageView.loadContent(detailView, CommodityDetailPageView.getActivity(detailView));
	}
}
