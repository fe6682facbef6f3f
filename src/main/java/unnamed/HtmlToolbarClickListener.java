/*
 * Serves four toolbar buttons with one listener by comparing the clicked view with the buttons
 * stored on the activity; a view that matches none is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.HtmlModeActivity;

/**
 * The HTML mode's toolbar: back, forward, refresh, and home, which loads the start page again.
 */
final class HtmlToolbarClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;

	HtmlToolbarClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// This reference comparison works only with the exact views HtmlModeHolder stored.
		if (view == HtmlModeActivity.getBackButton(activity)) {
			activity.webView.goBack();
		} else if (view == HtmlModeActivity.getForwardButton(activity)) {
			activity.webView.goForward();
		} else if (view == HtmlModeActivity.getRefreshButton(activity)) {
			activity.webView.reload();
		} else if (view == HtmlModeActivity.getHomeButton(activity)) {
			// activity.url never follows navigation, so home always returns to the first address.
			activity.webView.loadUrl(activity.url);
		}
	}
}
