/*
 * Click handler that closes the image viewer screen by finishing its activity, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.ImageViewerActivity;

public final class CloseClickListener implements android.view.View.OnClickListener {

    public CloseClickListener(ImageViewerActivity imagevieweractivity) {
        activity = imagevieweractivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    private ImageViewerActivity activity;
}
