package unnamed;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Asks the server on a background thread to delete the tapped comment. On failure it posts
 * DeleteFailRunnable with the result, and on success it posts DeleteAnimationRunnable.
 */
final class DeleteCommentTask implements Runnable
{
	final DeleteClickListener item;
	DeleteCommentTask(DeleteClickListener item)
	{
		this.item = item;
	}


	public final void run()
	{
		try
		{
			ActionResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(item.adapter.pageView), item.comment.commentId);
			if (!result.success)
				WeShopDetailPageView.getUiHandler(item.adapter.pageView).post(new DeleteFailRunnable(this, result));
			else
				WeShopDetailPageView.getUiHandler(item.adapter.pageView).post(new DeleteAnimationRunnable(this));
			return;
		}
		catch (Exception e)
		{
			// Only the trace is printed. Nothing is posted, so the row stays and no message
			// appears.
			e.printStackTrace();
		}
	}
}
