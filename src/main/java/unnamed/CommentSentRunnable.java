/*
 * On the UI thread, closes the page's progress dialog, then either puts the new comment at the top
 * of the item page's list or shows a message.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Shows a posted comment first in the list, or why it was not posted.
 */
final class CommentSentRunnable implements Runnable {
	private final CommentSendTask task;
	private final SubmitResult result;
	private final String error;

	CommentSentRunnable(CommentSendTask task, SubmitResult result, String error) {
		this.task = task;
		this.result = result;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getProgressDialog(task.pageView).dismiss();
		// A null result means the call threw, so the message falls back to the error text; a
		// refused result shows its own status message.
		if (result != null && result.status.success) {
			DetailCommentAdapter adapter = WeShopDetailPageView.getCommentAdapter(task.pageView);
			// Index 0 puts the new comment first in the list.
			adapter.items.add(0, result.item);
			adapter.notifyDataSetChanged();
			WeShopDetailPageView.commentAdded(task.pageView);
		} else {
			WeShopDetailPageView.showMessage(task.pageView, WeShopDetailPageView.getActivity(task.pageView), result != null ? result.status.message : error);
		}
	}
}
