/*
 * Item click listener that looks up the ListEntry at the clicked position and launches its default
 * action on the page layout's host activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener
		implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;

	private ArrayList items;

	public ModuleItemClickListener(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Entries with a null or empty action list are ignored. position must be a valid index
		// into items.
		if (((ListEntry) items.get(position)).actions != null
				&& ((ListEntry) items.get(position)).actions.size() > 0) {
			ListEntry entry = (ListEntry) items.get(position);
			// The first action is the fallback until a later loop step finds one marked isDefault.
			ActionItem action = (ActionItem) (entry.actions).get(0);
			for (int i = 0; i < entry.actions.size(); i++) {
				ActionItem item = (ActionItem) (entry.actions).get(i);
				if (item.isDefault) {
					action = (ActionItem) (entry.actions).get(i);
					break;
				}
			}

			// With two or more actions, an InnerItem wrapping the entry accompanies the chosen
			// action. With one action, null is passed instead.
			if (entry.actions.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null,
						entry);
				ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, innerItem);
			} else {
				if (entry.actions.size() == 1 && action != null) {
					ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, null);
				}
			}
		}
	}
}
