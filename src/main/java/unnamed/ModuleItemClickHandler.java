/*
 * Item click listener that maps a clicked position to the ListEntry at that index and launches its
 * default action on the page layout's host activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickHandler implements
		AdapterView.OnItemClickListener {
	private ModulePageLayout layout;

	private ArrayList items;

	public ModuleItemClickHandler(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// position indexes items directly, so this list must have the adapter's order and size, or
		// the lookup fails or picks the wrong entry.
		if (((ListEntry) items.get(position)).actions == null
				|| ((ListEntry) items.get(position)).actions.size() <= 0) {
			return;
		} else {
			ListEntry entry = (ListEntry) items.get(position);
			// The first action is the fallback, and the first action with isDefault set replaces
			// it.
			ActionItem action = (ActionItem) (entry.actions).get(0);
			for (int i = 0; i < entry.actions.size(); i++) {
				ActionItem subItem = (ActionItem) (entry.actions).get(i);
				if (subItem.isDefault) {
					action = (ActionItem) (entry.actions).get(i);
					break;
				}
			}

			// Several actions launch the chosen one together with an InnerItem that wraps the
			// entry. A single action launches with no InnerItem.
			if (entry.actions.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null,
						entry);
				ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, innerItem);
			} else {
				if (entry.actions.size() == 1 && action != null) {
					ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, null);
				}
			}
			return;
		}
	}
}
