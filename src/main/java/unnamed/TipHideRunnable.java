/*
 * Sets the launcher's tip view to GONE, which also frees its layout space, unlike INVISIBLE.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.main;

/**
 * Hides the launcher's tip once its time is up.
 */
public final class TipHideRunnable implements Runnable {
	private main activity;

	public TipHideRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		main.getTipView(activity).setVisibility(View.GONE);
	}
}
