/*
 * After a comment is submitted, hides the soft keyboard and clears, restyles and unfocuses the
 * comment input. It then inserts the returned item at index 0 of the shared comment list and
 * notifies the adapter, so the new comment appears first.
 */
package unnamed;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopCommentListView;

final class CommentInsertRunnable implements Runnable {
	private CommentSubmitTask owner;private SubmitResult comment;
	CommentInsertRunnable(CommentSubmitTask owner,SubmitResult comment){this.owner=owner;this.comment=comment;}
	@Override
	public final void run(){
		WeShopCommentListView.getInputManager(owner.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(owner.view).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(owner.view).setText("");
		WeShopCommentListView.getCommentInput(owner.view).setBackgroundResource(R.drawable.corner_bg);
		WeShopCommentListView.getCommentInput(owner.view).clearFocus();
		WeShopCommentListView.getComments(owner.view).add(0, comment.item);
		WeShopCommentListView.getCommentAdapter(owner.view).notifyDataSetChanged(); 
	}
}
