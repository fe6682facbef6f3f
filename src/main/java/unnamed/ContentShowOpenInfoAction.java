/*
 * Action whose perform passes the view's current content info to its context's showContentInfo.
 */
package unnamed;

import cn.ralrotra.client59.view.ContentShowView;

public final class ContentShowOpenInfoAction implements Action {

	private ContentShowView view;

	public ContentShowOpenInfoAction(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final void perform() {
		this.view.context.showContentInfo(this.view.contentshowInfo);
	}

}
