/*
 * Shows the message of an exception caught while loading comments, through the list view's
 * showMessage and its activity.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

final class CommentLoadError implements Runnable {
	private CommentLoadTask task;private Exception error;
	CommentLoadError(CommentLoadTask task,Exception error){this.task=task;this.error=error;}
	@Override
	public final void run(){WeShopCommentListView.showMessage(task.view,WeShopCommentListView.getActivity(task.view), error.getMessage());}
}
