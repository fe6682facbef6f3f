package unnamed;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Shows the message from a failed comment delete through the page view's showMessage, on the UI
 * thread it was posted to.
 */
final class DeleteFailRunnable implements Runnable
{

	private DeleteCommentTask task;
	private ActionResult result;

	DeleteFailRunnable(DeleteCommentTask t, ActionResult r)
	{
		this.task = t;
		this.result = r;
	}


	public final void run()
	{
		WeShopDetailPageView.showMessage(task.item.adapter.pageView, WeShopDetailPageView.getActivity(task.item.adapter.pageView), result.message);
	}
}
