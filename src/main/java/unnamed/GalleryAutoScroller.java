package unnamed;

import cn.ralrotra.client59.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that steps the gallery every 3 seconds and bounces between its ends, until its thread is
 * interrupted.
 */
public final class GalleryAutoScroller
		implements Runnable {
	private ModulePageLayout layout;

	private GalleryPanel panel;

	private ArrayList items;

	private ModuleConfig config;

	public GalleryAutoScroller(ModulePageLayout layout,
			GalleryPanel panel, ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.panel = panel;
		this.items = items;
		this.config = config;
	}

	@Override
	public final void run() {
		for (;;) {
			try {
				// An interrupt ends the loop, and with it the thread.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}

			ModulePageLayout.getTouchStates(layout).set(panel.index,
					false);
			if (panel.forward) {
				panel.gallery.showPrevious();
				if (panel.gallery.getSelectedItemPosition() <= 0) {
					panel.forward = !panel.forward;
				}
			} else {
				panel.gallery.showNext();
				// The turn leaves room for the visible columns. With 10 items and 3 columns it
				// turns at 6; with 1 column it turns at 9.
				if (panel.gallery.getSelectedItemPosition() >= items.size()
						- 1 - (config.columns > 1 ? config.columns : 0)) {
					panel.forward = !panel.forward;
				}
			}
		}
	}
}
