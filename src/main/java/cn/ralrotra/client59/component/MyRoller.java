/*
 * A ViewFlipper with nothing added, inflated from a layout and used by the roller panel.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A ticker that shows one entry at a time and rolls on to the next (roller_display sets the
 * interval).
 */
public class MyRoller extends ViewFlipper {
	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
