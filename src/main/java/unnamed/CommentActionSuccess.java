/*
 * After the action succeeds, removes the comment from the view's comment list and tells the
 * adapter to redraw, so the row disappears.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

/**
 * The comment's action went through: the comment leaves the list.
 */
final class CommentActionSuccess implements Runnable {
	private final CommentActionTask task;

	CommentActionSuccess(CommentActionTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// remove(Object) uses equals, which CommentItem does not override, so only this same
		// instance is removed.
		WeShopCommentListView.getComments(task.parent.adapter.view).remove(task.parent.comment);
		task.parent.adapter.notifyDataSetChanged();
	}
}
