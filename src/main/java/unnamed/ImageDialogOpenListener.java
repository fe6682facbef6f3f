/*
 * Click handler that opens the full ImageViewerActivity for the dialog's current source, passing
 * its id in the SourceID extra. It then finishes the dialog activity so the dialog does not stay
 * on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.ImageViewDialogActivity;
import cn.ralrotra.client59.ImageViewerActivity;

public final class ImageDialogOpenListener implements android.view.View.OnClickListener {

    public ImageDialogOpenListener(ImageViewDialogActivity imageviewdialogactivity) {
        activity = imageviewdialogactivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }

    private ImageViewDialogActivity activity;
}
