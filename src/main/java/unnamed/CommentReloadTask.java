package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {
	private WeShopCommentListView view;
	public CommentReloadTask(WeShopCommentListView view){this.view=view;}
	@Override
    public final void run(){
		try {
			// Always reloads page 1 of order comments, 20 per page; a failed reload keeps the list.
			// The list is cleared on the UI thread, as a reload, when the page is shown.
			CommentResult data = ApiClient.loadOrderComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam,1, 20);				
			if (data.status.success) {
				WeShopCommentListView.setReloading(view, true);
				WeShopCommentListView.setCommentResult(view,data);
				WeShopCommentListView.updateList(view);
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
    }
}
