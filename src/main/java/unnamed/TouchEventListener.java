/*
 * A single-method callback that receives each MotionEvent; it returns nothing, so it cannot
 * consume an event.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch event that a LayoutRelative dispatches.
 */
public interface TouchEventListener {
	void onTouch(MotionEvent event);
}
