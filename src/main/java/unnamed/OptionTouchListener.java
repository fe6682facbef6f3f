/*
 * Paints the touched row grey on press and clears it back to transparent on release or cancel.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights an option row while it is pressed; the click still goes to the row.
 */
final class OptionTouchListener implements View.OnTouchListener {
	private static final int PRESSED = 0xffd1d1d1;

	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(PRESSED);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Cancel is handled too, so a press that turns into a scroll does not leave the row
			// grey.
			view.setBackgroundColor(Color.TRANSPARENT);
		}
		// False leaves the event unconsumed, so the view's own click handling still runs.
		return false;
	}
}
