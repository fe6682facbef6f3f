/*
 * An ImageView with nothing added, whose two-argument constructor lets it be inflated from a
 * layout.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture in a frame (frame_image_layout draws the frame).
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
