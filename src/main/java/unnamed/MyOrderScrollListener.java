/*
 * Loads the next page of orders when the list reaches its bottom. It requires more items than are
 * visible, the last item to be on screen, a first-visible index different from the one recorded
 * last time, pages left and no load running. It then marks loading, shows the loading footer and
 * runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopMyOrderView;

/**
 * 滚动到底部后继续加载会员的订单
 */
public final class MyOrderScrollListener implements ScrollListener {
	private WeShopMyOrderView orderView;

	public MyOrderScrollListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onScrolled(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (visibleItemCount < totalItemCount) {
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				// The index is recorded even when no load starts, so repeated callbacks at the
				// same bottom position fire only once. For example, with 10 of 30 items visible,
				// first index 20 triggers once.
				if (firstVisibleItem != WeShopMyOrderView.getLastVisibleIndex(this.orderView)) {
					WeShopMyOrderView.setLastVisibleIndex(this.orderView, firstVisibleItem);
					if (WeShopMyOrderView.getPageIndex(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView)) {
						if (!WeShopMyOrderView.isLoading(this.orderView)) {
							WeShopMyOrderView.startLoading(this.orderView);
							WeShopMyOrderView.getLoadingFooter(this.orderView).setVisibility(View.VISIBLE);
							// 滚动到底部后继续加载会员的订单
							new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
						}
					}
				}
			}
		}
	}
}
