/*
 * Loads older messages when the list is scrolled to its top. onScroll acts only when pages remain,
 * no load is running and the first visible item is at index 0. It then marks loading and runs the
 * view's load task on a new thread. Scroll state changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

/**
 * 滚动到ListView顶部，继续加载更早的消息记录
 */
public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView view;
	
	public MessageHistoryScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// do nothing
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (WeShopMessageHistroyListView.getPageIndex(this.view) 
				< WeShopMessageHistroyListView.getPageCount(this.view)) {
			if (!WeShopMessageHistroyListView.isLoading(this.view)) {
				if (firstVisibleItem == 0) {
					// Loading is marked before the thread starts, so further onScroll calls at the
					// top do not start a second load.
					WeShopMessageHistroyListView.startLoading(this.view);
					// 滚动到顶部后继续加载更早的消息记录
					new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
				}
			}
		}
	}
}
