/*
 * Merges the stored CommentResult into the shared comment list. A reload first clears the list,
 * then any new items are appended. Page one builds a new CommentAdapter and attaches it to the
 * list view, while later pages only notify the existing adapter. Loading is cleared even when the
 * result has no items.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListRefresher implements Runnable {
	private WeShopCommentListView view;
	public CommentListRefresher(WeShopCommentListView view){this.view=view;}
	@Override
    public final void run(){
	       if(WeShopCommentListView.isReloading(view)){WeShopCommentListView.getComments(view).clear();}
			if (WeShopCommentListView.getCommentResult(view).items.size() > 0) {
				for (CommentItem entity : (ArrayList<CommentItem>) WeShopCommentListView.getCommentResult(view).items) {WeShopCommentListView.getComments(view).add(entity);}
				if (WeShopCommentListView.getPage(view)> 1) {
					WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
				} else {					
					WeShopCommentListView.setCommentAdapter(view,new CommentAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getListCallback(view), WeShopCommentListView.getComments(view)));		
					WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
				}
			}
			WeShopCommentListView.setLoading(view,false);
    }
}
