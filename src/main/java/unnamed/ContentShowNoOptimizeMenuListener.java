/*
 * Menu handler that flips the stored NoOptimize preference between 0 and 1, retitles the item and
 * reloads from page 1 on a new thread. ContentShowLoadRunnable reads a NoOptimize value from the
 * view's preferences and passes it to the content request.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * no optimize menu listener
 * 不优化菜单监听器
 */
public final class ContentShowNoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public ContentShowNoOptimizeMenuListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedPreferences = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);				
		SharedPreferences.Editor editor = sharedPreferences.edit();
		int noOptimize = sharedPreferences.getInt("NoOptimize", 0);
		// With the default of 0, the first tap stores (0+1)%2 = 1.
		noOptimize = (noOptimize + 1) % 2;
		editor.putInt("NoOptimize", noOptimize);
		editor.commit();					
		item.setTitle(noOptimize == 0 ? this.view.context.getString(R.string.menu_optimize_0) : this.view.context.getString(R.string.menu_optimize_1));
		this.view.CurrentPage = 1;
		(new Thread(this.view.loadContent)).start();
		return false;
	}
}
