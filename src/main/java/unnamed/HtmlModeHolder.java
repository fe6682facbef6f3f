/*
 * Runs on the UI thread after HtmlLoadTask, so every findViewById and WebView call happens on the
 * thread that owns the views. The activity's static setters store each button and return it, which
 * lets a listener be attached in the same expression. Back, forward, refresh and home share one
 * click listener that matches the clicked view against those stored buttons, while stop and menu
 * get touch listeners. Loading the page is the last step, after every client and listener is in
 * place.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client59.HtmlModeActivity;
import cn.ralrotra.client59.R;

/**
 * Builds the HTML mode's web screen on the UI thread: the page with its chooser and alerts, the
 * toolbar, and the floating back and menu buttons that replace it; then loads the page.
 */
final class HtmlModeHolder implements Runnable {
	/**
	 * The loader task, whose activity its listeners read.
	 */
	final HtmlLoadTask parent;

	HtmlModeHolder(HtmlLoadTask task) {
		parent = task;
	}

	@Override
	public final void run() {
		HtmlModeActivity activity = parent.activity;
		activity.webView = (WebView) activity.findViewById(R.id.html_web);
		// Page scripts run only because of this switch. Setting a plain WebViewClient keeps link
		// navigation inside this view instead of handing URLs to another app.
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.setWebViewClient(new WebViewClient());
		activity.webView.setWebChromeClient(new HtmlFileChooserClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		HtmlModeActivity.setToolbar(activity, (LinearLayout) activity.findViewById(R.id.html_toolbar));
		View.OnClickListener tools = new HtmlToolbarClickListener(activity);
		// The buttons must be stored before any click arrives, because HtmlToolbarClickListener
		// tells them apart by identity through the matching getters.
		HtmlModeActivity.setBackButton(activity, (ImageView) activity.findViewById(R.id.html_back)).setOnClickListener(tools);
		HtmlModeActivity.setForwardButton(activity, (ImageView) activity.findViewById(R.id.html_forward)).setOnClickListener(tools);
		HtmlModeActivity.setRefreshButton(activity, (ImageView) activity.findViewById(R.id.html_refresh)).setOnClickListener(tools);
		HtmlModeActivity.setHomeButton(activity, (ImageView) activity.findViewById(R.id.html_home)).setOnClickListener(tools);
		HtmlModeActivity.setStopButton(activity, (ImageView) activity.findViewById(R.id.html_stop)).setOnTouchListener(new HtmlModeTouchListener(this));
		HtmlModeActivity.setMenuButton(activity, (ImageView) activity.findViewById(R.id.html_menu)).setOnTouchListener(new HtmlDragTouchListener(this));
		// activity.url was set from webInfo by HtmlLoadTask before this runnable was posted.
		activity.webView.loadUrl(activity.url);
	}
}
