/*
 * Reports each touch on its view to the image viewer's controller and returns false, so the view
 * still handles the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.ImageViewerActivity;

public final class ImageViewerTouchListener implements android.view.View.OnTouchListener {

    public ImageViewerTouchListener(ImageViewerActivity imagevieweractivity) {
        activity = imagevieweractivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        activity.controller.handleTouch();
        return false;
    }

    private ImageViewerActivity activity;
}
