/*
 * Fetches one page of comments, 20 per page, for the list view's current page, using the
 * order-comment endpoint when the list shows order comments. On success it stores the result,
 * adopts the server's page and page count, sets the list's last-page flag and calls updateList. A
 * failed status or an exception clears loading and posts a failure runnable to the view's handler.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView view;
	public CommentLoadTask(WeShopCommentListView view){this.view=view;}
	@Override
    public final void run(){
    	WeShopCommentListView.setLoading(view,true);
		try{
			if(WeShopCommentListView.getActionItem(view).type==ActivityLauncher.TYPE_ORDER_COMMENTS){	
				WeShopCommentListView.setCommentResult(view,ApiClient.loadOrderComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getPage(view), 20));
			}else{
				WeShopCommentListView.setCommentResult(view,ApiClient.loadComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getPage(view), 20));
			}						
			if (WeShopCommentListView.getCommentResult(view).status.success) {
				WeShopCommentListView.setPage(view, WeShopCommentListView.getCommentResult(view).paging.page);
				WeShopCommentListView.setPageCount(view,WeShopCommentListView.getCommentResult(view).paging.pageCount);
				
				// The flag is set when the returned page equals the page count, for example page 3
				// of 3; otherwise it is cleared, so a result that is not the last page resets it.
				if(WeShopCommentListView.getPage(view)==WeShopCommentListView.getPageCount(view)){WeShopCommentListView.getListView(view).lastPage=true;}else{WeShopCommentListView.getListView(view).lastPage=false;}
				WeShopCommentListView.updateList(view);
			}else{
				// A non-success status clears loading and posts CommentLoadFailure, which shows the
				// status message.
				WeShopCommentListView.setLoading(view,false);WeShopCommentListView.getHandler(view).post(new CommentLoadFailure(this));}		
		}catch(Exception err){
			WeShopCommentListView.setLoading(view,false);WeShopCommentListView.getHandler(view).post(new CommentLoadError(this,err));
		}
    }
}
