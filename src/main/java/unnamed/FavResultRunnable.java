package unnamed;

import cn.ralrotra.client59.view.WeShopDetailPageView;

final class FavResultRunnable implements Runnable
{
	private FavTask task;
	private FavoriteResult result;

	FavResultRunnable(FavTask t, FavoriteResult r)
	{
		task = t;
		result = r;
	}

	public final void run()
	{
		// Shows the status message from a failed favorite add or removal.
		WeShopDetailPageView.showMessage(task.owner.pageView, WeShopDetailPageView.getActivity(task.owner.pageView), result.status.message);
	}
}
