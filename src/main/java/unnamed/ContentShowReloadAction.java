/*
 * Load callback whose refresh reloads the current web view page rather than running the content
 * loader again.
 */
package unnamed;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * content show reload action
 * 内容显示界面重新加载动作
 */
public final class ContentShowReloadAction implements LoadCallback {

	private ContentShowView view;

	public ContentShowReloadAction(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final void refresh() {
		this.view.webView.reload();
	}
}
