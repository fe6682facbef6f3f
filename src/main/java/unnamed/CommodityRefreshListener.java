/*
 * Refresh action of a detail page. It asks the view's activity to refresh using the detail
 * currently stored on the view.
 */
package unnamed;

import cn.ralrotra.client59.view.CommodityDetailPageView;

/**
 * 商品详情页刷新按钮被点击时的事件用户侦听器类
 */
public final class CommodityRefreshListener implements Action {
	/**
	 * 传入的父级商品详情页面视图实例
	 */
	private CommodityDetailPageView detailView;

	public CommodityRefreshListener(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void execute() {
		CommodityDetailPageView.getActivity(detailView).refresh(CommodityDetailPageView.getDetail(detailView));
	}
}
