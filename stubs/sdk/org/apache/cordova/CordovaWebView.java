/*
 * Stand-in for Cordova 2.x's web host, which is not served here: a plain WebView with JavaScript
 * on, whose plugin manager records the plugins registered by name. No JavaScript bridge runs.
 */
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.PluginManager;

public class CordovaWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient());
	}
}
