/*
 * A cell that highlights through a TouchHighlightListener on touch and a FocusHighlightListener on
 * focus. setPressed ends the touch highlight with a synthetic lift-off when it is released.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.FocusHighlightListener;
import unnamed.TouchHighlightListener;

/**
 * An image and text grid cell that is highlighted while focused or touched.
 */
public class MyGridImageTextItem extends LinearLayout {
	/**
	 * Kept as a field so that setPressed can feed it the synthetic lift-off.
	 */
	private final TouchHighlightListener touchListener = new TouchHighlightListener(this);

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(touchListener);
		setOnFocusChangeListener(new FocusHighlightListener(this));
	}

	/**
	 * The grid or gallery takes the touch after its first event; when it releases the cell, the
	 * highlight ends as on a lifted finger.
	 */
	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		if (!pressed) {
			// A made-up ACTION_UP at time 0 and position 0,0; it is recycled right after use.
			MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
			touchListener.onTouch(this, up);
			up.recycle();
		}
	}
}
