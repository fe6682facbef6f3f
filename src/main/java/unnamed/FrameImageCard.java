/*
 * Card view that inflates frame_image_layout into itself and keeps the FrameImageView found there
 * in the public frame field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client59.component.FrameImageView;
import cn.ralrotra.client59.component.ModulePageLayout;

public final class FrameImageCard extends LinearLayout {
    /**
     * Inflates the frame image layout and exposes the FrameImageView inside it.
     */
    public FrameImageView frame;

    public FrameImageCard(ModulePageLayout pagelayout, Context context) {
        super(context);
        inflate(context, R.layout.frame_image_layout, this);
        // The cast holds only if frame_image in that layout is a FrameImageView; a missing id
        // leaves frame null.
        frame = (FrameImageView) findViewById(R.id.frame_image);
    }
}
