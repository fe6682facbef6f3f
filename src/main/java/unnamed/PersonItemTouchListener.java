/*
 * Swaps the row between the pressed and normal list colours from resources as the touch starts and
 * ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights a person page's row while it is pressed; the click goes on as usual.
 */
final class PersonItemTouchListener implements View.OnTouchListener {
	PersonItemTouchListener(PersonDetailAdapter adapter) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.list_item_bg_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Cancel restores the normal colour too, so a press that becomes a scroll does not
			// stay highlighted.
			v.setBackgroundColor(v.getResources().getColor(R.color.list_item_bg));
		}
		return false;
	}
}
