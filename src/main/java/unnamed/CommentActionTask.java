/*
 * Deletes the comment held by the click listener through ApiClient, then posts
 * CommentActionFailure with the result, or CommentActionSuccess, to the list view's handler. An
 * exception is only printed, so nothing is posted in that case.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

final class CommentActionTask implements Runnable {
	final CommentActionClickListener parent;CommentActionTask(CommentActionClickListener parent){this.parent=parent;}
	@Override
	public final void run(){
		try{
			final ActionResult result=ApiClient.deleteComment(parent.adapter.activity, parent.comment.commentId);
			if(!result.success){
				WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentActionFailure(this,result));
			}else{
				WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentActionSuccess(this));
			}
		}catch(Exception err){
			err.printStackTrace();
		}
	}
}
