package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {
	private WeShopCommentListView view;
	public CommentReloadTask(WeShopCommentListView view){this.view=view;}
	@Override
    public final void run(){
		try {
			// Always reloads page 1 of order comments, 20 per page. The success check reads the
			// result stored before data replaces it.
			CommentResult data = ApiClient.loadOrderComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam,1, 20);				
			if (WeShopCommentListView.getCommentResult(view).status.success) {
				WeShopCommentListView.getComments(view).clear();
				WeShopCommentListView.setCommentResult(view,data);
				WeShopCommentListView.updateList(view);
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
    }
}
