/*
 * Feeds web page loading progress to the image viewer's window progress bar. The 0 to 100
 * percentage is multiplied by 100 to fit the 0 to 10000 range that setProgress expects.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client59.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {

    public ImageViewerChromeClient(ImageViewerActivity imagevieweractivity) {
        activity = imagevieweractivity;
    }

    public final void onProgressChanged(WebView view, int newProgress) {
        activity.setProgress(newProgress * 100);
    }

    private ImageViewerActivity activity;
}
