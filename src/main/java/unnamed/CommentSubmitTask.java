/*
 * Runs off the UI thread. It takes the item id and action parameter from the view's ActionItem,
 * posts the comment, and hands the result to the view's handler: a CommentInsertRunnable on
 * success, a CommentSubmitFailure on refusal.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopCommentListView;

/**
 * Posts the list's comment on its item in the background, a reply when it names the user and
 * comment answered; the stored comment goes first in the list, a refusal shows its message.
 */
public final class CommentSubmitTask implements Runnable {
	final WeShopCommentListView view;
	private final String text;
	private final long replyUserId;
	private final long replyCommentId;

	public CommentSubmitTask(WeShopCommentListView view, String text, long replyUserId, long replyCommentId) {
		this.view = view;
		this.text = text;
		this.replyUserId = replyUserId;
		this.replyCommentId = replyCommentId;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopCommentListView.getActivity(view);
			ActionItem item = WeShopCommentListView.getActionItem(view);
			// sourceId is text parsed as a long, so text that is not a number throws
			// NumberFormatException before anything is sent.
			SubmitResult result = ApiClient.postComment(activity, Long.parseLong(item.sourceId), text, replyUserId, replyCommentId, 0, "", item.actionParam);
			WeShopCommentListView.getHandler(view).post(result.status.success ? new CommentInsertRunnable(this, result) : new CommentSubmitFailure(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
