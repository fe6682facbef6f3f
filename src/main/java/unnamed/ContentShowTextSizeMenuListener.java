/*
 * Menu handler that shows a single-choice dialog of small, medium and large text sizes, with the
 * stored size preselected. The dialog is kept in the view's dialog field, and the pick goes to
 * TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * content show text size menu listener
 * 内容显示界面字体大小菜单监听器
 */
public final class ContentShowTextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	
	final ContentShowView view;

	public ContentShowTextSizeMenuListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		int selection;
		// The preference holds a style resource id and defaults to TextAppearance_Small. Small
		// maps to index 0, Medium to 1, and any other id to 2 (large).
		int index = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		if (index == android.R.style.TextAppearance_Small) {
			selection = 0;
		} else if (index == android.R.style.TextAppearance_Medium) {
			selection = 1;
		} else {
			selection = 2;
		}
		this.view.dialog = new AlertDialog.Builder(view.context).setIcon(R.drawable.dialog_icon).setTitle(R.string.text_size_title)
							.setSingleChoiceItems(new CharSequence[] {
				view.context.getString(R.string.text_size_small), view.context.getString(R.string.text_size_medium), view.context.getString(R.string.text_size_large)
													 }, selection, new TextSizeChoiceListener(this)).show();
		return false;
	}
}
