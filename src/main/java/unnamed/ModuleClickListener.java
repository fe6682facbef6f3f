/*
 * Click listener that launches the default action of one ListEntry on the page layout's host
 * activity. An entry without actions is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.component.ModulePageLayout;

public final class ModuleClickListener
		implements View.OnClickListener {
	private ModulePageLayout layout;

	private ListEntry item;

	public ModuleClickListener(ModulePageLayout layout,
			ListEntry item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.actions != null && item.actions.size() > 0) {
			// Start from the first action, and switch to the first one flagged isDefault if there
			// is one.
			ActionItem action = (ActionItem) (item.actions).get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				ActionItem subItem = (ActionItem) (item.actions).get(i);
				if (subItem.isDefault) {
					action = (ActionItem) (item.actions).get(i);
					break;
				}
			}

			// More than one action passes an InnerItem wrapping the entry with the chosen action.
			// A single action is launched with null instead.
			if (item.actions.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null, item);
				ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, innerItem);
			} else {
				if (item.actions.size() == 1 && action != null) {
					ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, null);
				}
			}
		}
	}
}
