/*
 * Runnable that steps the panel's gallery one item every 3 seconds until its thread is
 * interrupted. Before each step it clears the panel's touch flag. It bounces between the ends by
 * flipping the panel's forward flag.
 */
package unnamed;

import cn.ralrotra.client59.component.ModulePageLayout;

import java.util.ArrayList;

public final class PointGalleryAutoScroller
		implements Runnable {
	private ModulePageLayout layout;

	private PointGalleryPanel pager;

	private ArrayList items;

	public PointGalleryAutoScroller(ModulePageLayout layout,
			PointGalleryPanel pager, ArrayList items) {
		this.layout = layout;
		this.pager = pager;
		this.items = items;
	}

	@Override
	public final void run() {
		for (;;) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				// An interrupt ends the loop, and with it the thread.
				e.printStackTrace();
				return;
			}

			ModulePageLayout.getTouchStates(layout).set(pager.index,
					false);
			// The position is read before stepping, so the direction flips one tick after an end
			// is reached. With forward set, position 1 steps back without flipping, and the next
			// tick reads 0 and flips. Backward, reading items.size() - 1 flips.
			int i = pager.gallery.getSelectedItemPosition();
			if (pager.forward) {
				pager.gallery.showPrevious();
				if (i <= 0) {
					pager.forward = !pager.forward;
				}
			} else {
				pager.gallery.showNext();
				if (i >= items.size() - 1) {
					pager.forward = !pager.forward;
				}
			}
		}
	}
}
