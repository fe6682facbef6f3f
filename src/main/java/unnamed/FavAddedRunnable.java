/*
 * Applies a favourite result to the detail page's item and redraws the favourite display; show is
 * shared with FavRemovedRunnable, which passes false.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * After a favourite was added: the item is a favourite, with the server's count.
 */
final class FavAddedRunnable implements Runnable {
	private final FavTask task;
	private final FavoriteResult result;

	FavAddedRunnable(FavTask task, FavoriteResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		show(task, result, true);
	}

	static void show(FavTask task, FavoriteResult result, boolean favorite) {
		ShopItem item = WeShopDetailPageView.getDetail(task.owner.pageView).item;
		item.isFavorite = favorite;
		// The count comes from the server result rather than a local increment, so the shown count
		// matches the server's.
		item.favoriteCount = result.favoriteCount;
		WeShopDetailPageView.showFavorite(task.owner.pageView);
	}
}
