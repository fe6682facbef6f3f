/*
 * Web view client for the content view. It keeps the view's own back and forward stacks, routes
 * link clicks, and after each page re-enables images and refreshes the forward button.
 * shouldOverrideUrlLoading parses every URL through ApiClient. Reload URLs refetch content from
 * page 1, action URLs launch an item from the navigation, and original-site URLs load in the web
 * view; the rest are consumed. Load errors are posted to the view's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client59.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {

	final ContentShowView view;
	private NavigationItem navigation;

	public ContentShowWebViewClient(ContentShowView contentshowview,
			NavigationItem navigationitem) {
		super();
		this.view = contentshowview;
		this.navigation = navigationitem;
	}

	@Override
	public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
		// Every SSL error cancels the load; no certificate problem is allowed through.
		sslerrorhandler.cancel();
	}
	
	@Override
	public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
		this.view.mHandler.post(new WebErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		ApiClient.debug("ZhuiDebug", "onPageStarted:" + s);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webview, String s, boolean flag) {
		// flag is the web view's isReload. Reloads leave the stacks unchanged. A new visit clears
		// the forward stack, and it pushes onto the back stack only for original URLs that are not
		// a Jump.aspx page on the configured server.
		if (!flag) {
			this.view.historyforward.clear();
			if (this.view.IsOrgURL && (s.indexOf("Jump.aspx?") < 0 || !s.startsWith(AppConfig
					.getServerUrl(webview.getContext(), "")))) {
				this.view.historyback.push(new HistoryItem(s, false, true));
			}
		}
	}

	@Override
	public final void onPageFinished(WebView webview, String s) {
		ApiClient.debug("ZhuiDebug", "onPageFinished");
		// This undoes the image block set before the HTML was loaded.
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		// The forward button is enabled when the view's forward stack holds more than one entry or
		// the web view itself can go forward.
		if (this.view.historyforward.size() <= 1
				&& !this.view.webView.canGoForward()) {
			this.view.forward.setImageResource(R.drawable.forward_disabled);
		} else {
			this.view.forward.setImageResource(R.drawable.forward_enabled);
		}
		(new PageLoadedTask(this.view.context, s, 0)).execute();
		super.onPageFinished(webview, s);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
		UrlInfo weshopurlinfo = ApiClient.parseUrl(this.view.context, s);
		this.view.IsOrgURL = weshopurlinfo.isOrgUrl;
		// An empty url or navId keeps the current value before content is reloaded from its
		// first page on a new thread.
		if (weshopurlinfo.reloadContent) {
			if (!weshopurlinfo.url.equals("")) {
				this.view.url = weshopurlinfo.url;
			}
			if (!weshopurlinfo.navId.equals("")) {
				this.view.NavID = weshopurlinfo.navId;
			}
			this.view.CurrentPage = 1;
			(new Thread(this.view.loadContent)).start();
			this.view.mHandler.post(new LoadStartedRunnable(this));
		} else if (weshopurlinfo.type == UrlType.ACTION) {
			// param is parsed as an index into the navigation's action items, and an index out of
			// range is ignored. For example, "2" with 3 items launches the third. A non-numeric
			// param throws NumberFormatException.
			if (this.navigation.actionItems.size() > Integer
					.parseInt(weshopurlinfo.param)) {
				ActionItem actionitem = (ActionItem) this.navigation.actionItems
						.get(Integer.parseInt(weshopurlinfo.param));
				ActivityLauncher.launch(this.view.context, actionitem, null);
			}
		} else if (weshopurlinfo.isOrgUrl) {
			// Returning false lets the web view load the URL itself.
			super.shouldOverrideUrlLoading(webview, s);
			return false;
		} else if (weshopurlinfo.type == UrlType.ACTIONGROUP) {
			ApiClient.parseUrl(this.view.context, "actionitems:" + Integer.parseInt(weshopurlinfo.param));
		}
		// Returning true stops the web view from loading the URL, because it was handled here.
		return true;
	}
}
