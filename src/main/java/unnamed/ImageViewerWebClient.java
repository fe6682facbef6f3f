package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client59.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient {

    public ImageViewerWebClient(ImageViewerActivity imagevieweractivity) {
        activity = imagevieweractivity;
    }

    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
    }

    /**
     * Shows a long toast of a fixed prefix plus the error description. The failing URL is not
     * shown.
     */
    public final void onReceivedError(WebView webview, int i, String s, String s1) {
        Toast.makeText(activity, (new StringBuilder()).append(activity.getString(2131165260)).append(": ").append(s).toString(), 1).show();
    }

    private ImageViewerActivity activity;
}
