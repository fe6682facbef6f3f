/*
 * Runs ApiClient.pageLoaded off the UI thread with the URL and type given at construction.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client59.BaseActivity;

/**
 * Tells the server that a page was shown.
 */
final class PageLoadedTask extends AsyncTask {
	private BaseActivity activity;
	private String url;
	private int type;

	PageLoadedTask(BaseActivity activity, String url, int type) {
		this.activity = activity;
		this.url = url;
		this.type = type;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			ApiClient.pageLoaded(activity, url, type);
		} catch (Exception e) {
			ApiClient.log("PageLoadedTask", e.toString());
		}
		return null;
	}
}
