package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client59.component.FrameImageView;
import cn.ralrotra.client59.component.ModulePageLayout;

public final class FrameImageCard extends LinearLayout {
    /**
     * Inflates a layout by numeric resource id and exposes the FrameImageView inside it.
     */
    public FrameImageView frame;

    public FrameImageCard(ModulePageLayout pagelayout, Context context) {
        super(context);
        inflate(context, 2130903109, this);
        frame = (FrameImageView) findViewById(2131296550);
    }
}
