/*
 * Touch handler for the image viewer's content. Every touch is first reported to the activity's
 * controller, then the view gets focus on down and up events if it lacks it. Returning false
 * leaves the touch to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements android.view.View.OnTouchListener {

    public ImageViewerFocusTouchListener(ImageViewerActivity imagevieweractivity) {
        activity = imagevieweractivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        activity.controller.handleTouch();
        switch (motionevent.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        }
        return false;
    }

    private ImageViewerActivity activity;
}
