/*
 * Changes the item's favorite state on a background thread. If the page's detail says the item is
 * already a favorite, it calls ApiClient.removeFavorite. Otherwise it sends a WsUserFavAdd request
 * with the item and group ids. The local favoriteCount moves by one only when the call succeeds,
 * and a result runnable is posted to the UI handler. The progress dialog shown by FavClickListener
 * is closed at the end or on an exception.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopDetailPageView;

final class FavTask implements Runnable
{

	final FavClickListener owner;

	FavTask(FavClickListener favClickListener)
	{
		this.owner = favClickListener;
	}


	@Override
	public final void run()
	{
		try
		{
			if (WeShopDetailPageView.getDetail(owner.pageView).item.isFavorite)
			{
				FavoriteResult result = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(owner.pageView), WeShopDetailPageView.getDetail(owner.pageView).item.itemId, WeShopDetailPageView.getDetail(owner.pageView).item.groupId);
				// The local count drops only when the removal succeeded.
				if (result.status.success)
					WeShopDetailPageView.getDetail(owner.pageView).item.favoriteCount--;
				// A failure posts FavResultRunnable with the status message, and a success posts
				// FavRemovedRunnable.
				if (!result.status.success)
					WeShopDetailPageView.getUiHandler(owner.pageView).post(new FavResultRunnable(this, result));
				else
					WeShopDetailPageView.getUiHandler(owner.pageView).post(new FavRemovedRunnable(this, result));
			}
			else
			{
				BaseActivity activity = WeShopDetailPageView.getActivity(owner.pageView);
				long itemId = WeShopDetailPageView.getDetail(owner.pageView).item.itemId;
				long groupId = WeShopDetailPageView.getDetail(owner.pageView).item.groupId;
				// Gives, for example, base + "/weshop/item/WsUserFavAdd." + suffix +
				// "?ItemId=12&gid=3", and the common params are appended after it.
				StringBuilder urlBuilder = new StringBuilder(AppConfig.getBaseUrl(activity, "")).append("/weshop/item/WsUserFavAdd.").append(AppConfig.pageSuffix).append("?").append("ItemId=").append(itemId).append("&").append("gid=").append(groupId);
				FavoriteResult result = new FavoriteResult(HttpHelper.request(activity, urlBuilder + AppConfig.getCommonParams(activity), 0, true, false));
				// As with removal, the count rises only when the add succeeded.
				if (result.status.success)
					WeShopDetailPageView.getDetail(owner.pageView).item.favoriteCount++;
				// A failure shows the status message, and a success posts FavAddedRunnable.
				if (!result.status.success)
					WeShopDetailPageView.getUiHandler(owner.pageView).post(new FavResultRunnable(this, result));
				else
					WeShopDetailPageView.getUiHandler(owner.pageView).post(new FavAddedRunnable(this, result));
			}
			WeShopDetailPageView.getProgressDialog(owner.pageView).dismiss();
			return;
		}
		catch (Exception e)
		{
			// An exception posts nothing to the UI, so the user only sees the dialog close.
			WeShopDetailPageView.getProgressDialog(owner.pageView).dismiss();
			e.printStackTrace();
		}

	}
}
