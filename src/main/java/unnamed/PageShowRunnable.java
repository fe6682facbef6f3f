/*
 * Closes the view's loading dialog first, then uses page.result.success to choose between showing
 * the page and showing its failure.
 */
package unnamed;

import cn.ralrotra.client59.view.ModulePageView;

/**
 * Shows a reloaded module page, or the actions its failed result offers.
 */
final class PageShowRunnable implements Runnable {
	private ModulePageView view;
	private ModulePage page;

	PageShowRunnable(ModulePageView view, ModulePage page) {
		this.view = view;
		this.page = page;
	}

	@Override
	public final void run() {
		ModulePageView.getLoadingDialog(view).dismiss();
		if (page.result.success) {
			ModulePageView.showPage(view, page);
		} else {
			ModulePageView.showResult(view, page.result);
		}
	}
}
