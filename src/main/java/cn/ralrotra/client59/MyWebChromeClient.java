/*
 * Wraps another chrome client: progress and titles go to the delegate, while file choosing is
 * turned into the single-file openFileChooser forms. onShowFileChooser keeps the page's callback
 * and passes this object on as the ValueCallback, so whatever single Uri comes back is wrapped and
 * delivered to the page.
 */
package cn.ralrotra.client59;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that passes progress and titles on to another, and hands the WebView's file
 * chooser to the openFileChooser forms that subclasses write: an image chooser when the page asks
 * for images, else any file. The single file they give back answers the page.
 */
public class MyWebChromeClient extends WebChromeClient implements ValueCallback<Uri> {
	private final WebChromeClient delegate;
	private ValueCallback<Uri[]> filePathCallback;

	public MyWebChromeClient(WebChromeClient delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		delegate.onReceivedTitle(view, title);
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
		filePathCallback = callback;
		// Only the first accept type is checked: image/png goes to the image form, while
		// text/plain or no types at all go to the plain form.
		String accept = params.getAcceptTypes().length > 0 ? params.getAcceptTypes()[0] : "";
		if (accept.startsWith("image/")) {
			openFileChooser(this, accept, "");
		} else {
			openFileChooser(this);
		}
		// True tells the WebView that the choice is handled here, so the stored callback has to be
		// answered.
		return true;
	}

	/**
	 * The base forms answer null at once, which tells the page that nothing was chosen.
	 */
	public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
		callback.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback callback) {
		callback.onReceiveValue(null);
	}

	@Override
	public void onReceiveValue(Uri uri) {
		// A Uri becomes a one-element array and null stays null. This relies on onShowFileChooser
		// having stored the callback.
		filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
	}
}
