/*
 * A RelativeLayout that reports every dispatched touch to a TouchEventListener before its normal
 * handling.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchEventListener;

/**
 * A RelativeLayout that tells a listener of every touch it dispatches, while it is touchable.
 */
public class LayoutRelative extends RelativeLayout {
	private TouchEventListener listener;
	private boolean touchable = true;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(TouchEventListener listener) {
		this.listener = listener;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Turning touchable off only silences the listener. Children still receive the event
		// below.
		if (touchable && listener != null) {
			listener.onTouch(event);
		}
		// The listener's result is ignored, so it can watch touches but cannot consume them.
		return super.dispatchTouchEvent(event);
	}
}
