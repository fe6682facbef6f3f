/*
 * Posted when a comment submit is refused. It shows the SubmitResult's status message through the
 * comment list view, on that view's activity.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

/**
 * Shows the submit result's message on the comment list view's activity.
 */
final class CommentSubmitFailure implements Runnable {
	private CommentSubmitTask owner;private SubmitResult comment;
	CommentSubmitFailure(CommentSubmitTask owner,SubmitResult comment){this.owner=owner;this.comment=comment;}
	@Override
	public final void run(){WeShopCommentListView.showMessage(owner.view,WeShopCommentListView.getActivity(owner.view), comment.status.message);}
}
