/*
 * Menu handler that flips the stored ShowImg preference between 0 and 1 and retitles the item to
 * match. It then reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client59.view.ContentShowView;

public final class ContentShowImageMenuListener implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public ContentShowImageMenuListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		SharedPreferences sharedpreferences = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		int i = sharedpreferences.getInt("ShowImg", 1);
		// A missing value defaults to 1, so the first tap stores (1+1)%2 = 0 and the next stores
		// (0+1)%2 = 1.
		i = (i + 1) % 2;
		editor.putInt("ShowImg", i);
		editor.commit();
		menuitem.setTitle(i == 0 ? this.view.context.getString(R.string.menu_images_0)
				: this.view.context.getString(R.string.menu_images_1));
		this.view.CurrentPage = 1;
		(new Thread(this.view.loadContent)).start();
		// Returning false leaves the menu item open to any further default handling.
		return false;
	}
}
