package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {
	private WeShopCommentListView view;
	public CommentReloadTask(WeShopCommentListView view){this.view=view;}
	@Override
    public final void run(){
		try {
			// Always reloads page 1 of order comments, 20 per page; a failed reload keeps the list.
			CommentResult data = ApiClient.loadOrderComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam,1, 20);				
			if (data.status.success) {
				WeShopCommentListView.getComments(view).clear();
				WeShopCommentListView.setCommentResult(view,data);
				WeShopCommentListView.updateList(view);
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
    }
}
