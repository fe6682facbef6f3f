/*
 * Back button handler for the content view: it steps back through the view's own history while
 * more than one entry remains, and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * content show back click listener
 * 内容显示界面返回点击监听器
 */
public final class ContentShowBackClickListener implements View.OnClickListener {
	private ContentShowView view;

	public ContentShowBackClickListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final void onClick(View v) {
		if (this.view.historyback.size() > 1) {
			this.view.back();
		} else {
			view.context.finish();
		}
	}
}
