/*
 * Web view client for the image viewer. When a page fails to load, it shows a long toast with the
 * localized error prefix and the WebView's error description. Page completion only defers to the
 * default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client59.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient {

    public ImageViewerWebClient(ImageViewerActivity imagevieweractivity) {
        activity = imagevieweractivity;
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, (new StringBuilder()).append(activity.getString(R.string.web_error_prefix)).append(": ").append(description).toString(), Toast.LENGTH_LONG).show();
    }

    private ImageViewerActivity activity;
}
