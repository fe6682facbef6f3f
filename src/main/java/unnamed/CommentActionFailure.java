/*
 * Posted when the comment's action is refused. It shows the result's message through the comment
 * list view, reaching the view and activity through the task's parent listener's adapter.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

/**
 * Shows the server's message when the comment's action is refused.
 */
final class CommentActionFailure implements Runnable {
	private final CommentActionTask task;
	private final ActionResult result;

	CommentActionFailure(CommentActionTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.parent.adapter.view, task.parent.adapter.activity, result.message);
	}
}
