/*
 * A single instance runs twice. On the worker thread it sets fetched and loads the page; it then
 * posts itself with runOnUiThread, where the flag sends it to showPage. An instance serves one
 * load only.
 */
package unnamed;

import cn.ralrotra.client59.view.CListBaseView;

/**
 * Loads a list view's current page: run on a worker thread, it fetches the page and then runs
 * again on the UI thread to show it.
 */
public final class ListLoadTask implements Runnable {
	private final CListBaseView view;
	private boolean fetched;
	private ListInfo info;

	public ListLoadTask(CListBaseView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (fetched) {
			CListBaseView.showPage(view, info);
			return;
		}
		fetched = true;
		try {
			info = ApiClient.loadList(CListBaseView.getActivity(view), CListBaseView.getAction(view), CListBaseView.getParam(view),
					CListBaseView.getPage(view), 0, false);
		} catch (Exception e) {
			ApiClient.log("ListLoadTask", String.valueOf(e));
		}
		// Posted outside the try, so the UI step always runs.
		CListBaseView.getActivity(view).runOnUiThread(this);
	}
}
