/*
 * Click handler that forwards each click on its view to the image viewer controller's handleClick,
 * with no logic of its own.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.ImageViewerActivity;

public final class RefreshClickListener implements android.view.View.OnClickListener {

    public RefreshClickListener(ImageViewerActivity imagevieweractivity) {
        activity = imagevieweractivity;
    }

    public final void onClick(View view) {
        activity.controller.handleClick();
    }

    private ImageViewerActivity activity;
}
