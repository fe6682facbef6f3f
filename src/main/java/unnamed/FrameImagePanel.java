/*
 * Panel that inflates frame_image_layout into itself and exposes the FrameImageView it contains
 * through the public frame field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client59.component.FrameImageView;
import cn.ralrotra.client59.component.ModulePageLayout;

public final class FrameImagePanel extends LinearLayout {
    public FrameImageView frame;

    public FrameImagePanel(ModulePageLayout pagelayout, Context context) {
        super(context);
        // Passing this as root attaches the inflated views under this panel, so findViewById below
        // can reach them.
        inflate(context, R.layout.frame_image_layout, this);
        frame = (FrameImageView) findViewById(R.id.frame_image);
    }
}
