/*
 * Selection listener that moves a PointGalleryPanel's dot indicator to the selected position and
 * records whether that position is 0 in the panel's slot of the first-page list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.component.ModulePageLayout;

public final class PageSelectListener implements
		AdapterView.OnItemSelectedListener {
	private ModulePageLayout layout;

	private PointGalleryPanel pager;

	public PageSelectListener(ModulePageLayout moduleLayout,
			PointGalleryPanel pager) {
		layout = moduleLayout;
		this.pager = pager;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {

		pager.setPage(position);
		// For example, selecting position 3 sets page 3 on the dots and writes false into the
		// slot.
		if (position == 0) {
			ModulePageLayout.getFirstPageStates(layout).set(pager.index,
					true);
		} else {
			ModulePageLayout.getFirstPageStates(layout).set(pager.index,
					false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {

	}
}
