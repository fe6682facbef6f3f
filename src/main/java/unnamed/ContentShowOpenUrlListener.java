/*
 * Menu handler that opens the view's current web URL with a generic VIEW intent, so the system
 * chooses the app. When webUrl is null it does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client59.view.ContentShowView;

public final class ContentShowOpenUrlListener implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public ContentShowOpenUrlListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		if (this.view.webUrl != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(this.view.webUrl));
			this.view.context.startActivity(intent);
		}
		return false;
	}
}
