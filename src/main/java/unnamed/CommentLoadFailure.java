/*
 * Shows, on the comment list view's activity, the status message of the comment result the view
 * holds. It carries no error of its own, so the message is whatever the stored result has.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

/**
 * Shows the stored comment result's status message. It is posted when loading reports no success.
 */
final class CommentLoadFailure implements Runnable {
	private CommentLoadTask task;CommentLoadFailure(CommentLoadTask task){this.task=task;}
	@Override
	public final void run(){WeShopCommentListView.showMessage(task.view,WeShopCommentListView.getActivity(task.view), WeShopCommentListView.getCommentResult(task.view).status.message);}
}
