/*
 * Runs on its own thread. The page is fetched with the item's apiPath and actionParam and handed
 * to PageShowRunnable on the UI thread. On any exception the view's loading dialog is dismissed
 * and LoadErrorDialog is posted with this task and the exception.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.ModulePageView;

/**
 * Loads a module page again off the UI thread; the page or its failure is then shown on the UI
 * thread, and an exception as a dialog that offers retry.
 */
public final class ModulePageLoadTask implements Runnable {
	final ModulePageView view;
	/**
	 * Only its apiPath and actionParam are read.
	 */
	private ActionItem item;

	public ModulePageLoadTask(ModulePageView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void run() {
		BaseActivity activity = ModulePageView.getActivity(view);
		try {
			activity.runOnUiThread(new PageShowRunnable(view, ApiClient.loadModulePage(activity, item.apiPath, item.actionParam)));
		} catch (Exception e) {
			ModulePageView.getLoadingDialog(view).dismiss();
			activity.runOnUiThread(new LoadErrorDialog(this, e));
		}
	}
}
