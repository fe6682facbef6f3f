/*
 * A Gallery that adds up requested steps and applies them later on the UI thread. step can be
 * called from any thread: it adds to pendingSteps under the lock and posts this Runnable. run
 * takes and clears the total, then clamps the target position to the gallery's range.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A banner gallery that its auto-scroller steps from a background thread: the steps are carried
 * out on the UI thread, never past either end.
 */
public class MyGallery extends Gallery implements Runnable {
	private int pendingSteps;

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step(1);
	}

	public void showPrevious() {
		step(-1);
	}

	private synchronized void step(int steps) {
		// Several calls before a run add together. For example, three showNext calls give +3 that
		// is applied as one move.
		pendingSteps += steps;
		post(this);
	}

	@Override
	public void run() {
		int steps;
		// Read and cleared under the lock so that steps added during run are kept for the next
		// post.
		synchronized (this) {
			steps = pendingSteps;
			pendingSteps = 0;
		}
		// Clamped to between 0 and count-1. With 5 items, position 4 and +1, the target stays 4
		// and nothing moves.
		int position = Math.max(0, Math.min(getCount() - 1, getSelectedItemPosition() + steps));
		// Skips an empty gallery, and skips later posts whose steps were already taken and so
		// equal zero.
		if (getCount() > 0 && position != getSelectedItemPosition()) {
			setSelection(position, true);
		}
	}
}
