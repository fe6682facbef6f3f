/*
 * Menu handler that toggles the stored NightMode preference and retitles the item. It then reloads
 * the content from page 1 on a new thread. ContentShowLoadRunnable reads a NightMode value from
 * the view's preferences at the start of each load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * night mode menu listener
 * 夜间模式菜单监听器
 */
public final class ContentShowNightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView view;
	
	public ContentShowNightModeMenuListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		SharedPreferences sharedpreferences = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		boolean flag = sharedpreferences.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !flag);
		editor.commit();
		// The title shows the action the next tap performs: after night mode is turned on, the
		// item reads menu_night_off.
		menuitem.setTitle(!flag ? this.view.context.getString(R.string.menu_night_off)
		: this.view.context.getString(R.string.menu_night_on));
		this.view.CurrentPage = 1;
		(new Thread(this.view.loadContent)).start();
		return false;
	}
}
