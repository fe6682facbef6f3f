/*
 * Load callback whose refresh calls ModulePageView's static reloadPage for the page view it was
 * built with.
 */
package unnamed;

import cn.ralrotra.client59.view.ModulePageView;

public final class ModulePageRefresher implements LoadCallback {
	private ModulePageView view;

	public ModulePageRefresher(ModulePageView modulepageview) {
		this.view = modulepageview;
	}

	@Override
	public final void refresh() {
		ModulePageView.reloadPage(this.view);
	}
}
