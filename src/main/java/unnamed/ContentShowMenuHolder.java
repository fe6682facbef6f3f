/*
 * Gives a menu to a ContentShowView and reloads it, passing true only when the view's OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client59.view.ContentShowView;

public class ContentShowMenuHolder {

	public final ContentShowView contentView;

	public ContentShowMenuHolder (ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	public void updateMenu (final Menu menu){
		contentView.mMenu = menu;
		contentView.reloadMenu(
				!contentView.OrgURL.equals(""));
	}
	
}
