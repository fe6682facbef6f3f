/*
 * Runs off the UI thread. It posts the text as a comment on the page's item through
 * ApiClient.postComment. It always posts a CommentSentRunnable to the page's UI handler, carrying
 * either the result or the exception's message.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Posts a comment on the page's item in the background, a reply when it names the user and
 * comment answered, then hands the answer to the UI thread.
 */
public final class CommentSendTask implements Runnable {
	final WeShopDetailPageView pageView;
	private final String text;
	private final long replyUserId;
	private final long replyCommentId;

	public CommentSendTask(WeShopDetailPageView pageView, String text, long replyUserId, long replyCommentId) {
		this.pageView = pageView;
		this.text = text;
		this.replyUserId = replyUserId;
		this.replyCommentId = replyCommentId;
	}

	@Override
	public final void run() {
		// Exactly one of result and error ends up set, and the runnable tells the cases apart by
		// whether result is null.
		SubmitResult result = null;
		String error = null;
		try {
			result = ApiClient.postComment(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getItemId(pageView), text, replyUserId,
					replyCommentId, 0, "", "");
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null", so error is never null
			// after a failure.
			error = String.valueOf(e.getMessage());
		}
		WeShopDetailPageView.getUiHandler(pageView).post(new CommentSentRunnable(this, result, error));
	}
}
