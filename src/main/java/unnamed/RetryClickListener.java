/*
 * Retries loading by starting a new ImageActionTask for the viewer's current image source on each
 * click. A fresh task is needed each time because an AsyncTask instance can execute only once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.ImageViewerActivity;

final class RetryClickListener implements android.view.View.OnClickListener {

    RetryClickListener(ImageListAdapter imagelistadapter) {
        adapter = imagelistadapter;
    }

    public final void onClick(View view) {
        (new ImageActionTask(adapter.activity, ImageViewerActivity.getImageSource(adapter.activity))).execute();
    }

    private ImageListAdapter adapter;
}
