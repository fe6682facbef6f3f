/*
 * Click listener that runs one ListEntry's actions through ActivityLauncher on the page layout's
 * host activity. A null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.component.ModulePageLayout;

public final class ModuleButtonClickListener
		implements View.OnClickListener {
	private ModulePageLayout layout;

	private ListEntry item;

	public ModuleButtonClickListener(ModulePageLayout layout,
			ListEntry entry) {
		this.layout = layout;
		item = entry;
	}

	@Override
	public final void onClick(View v) {
		if (item.actions == null || item.actions.size() <= 0)
			return;

		// Start from the first action, and take the first one marked isDefault instead if there is
		// one.
		ActionItem action = (ActionItem) (item.actions).get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			ActionItem subItem = (ActionItem) (item.actions).get(i);
			if (subItem.isDefault) {
				action = (ActionItem) (item.actions).get(i);
				break;
			}
		}

		// With several actions, an InnerItem wrapping the whole entry goes along with the chosen
		// action. With exactly one action, that action launches alone.
		if (item.actions.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, item);
			ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, innerItem);
		} else {
			if (item.actions.size() == 1 && action != null) {
				ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, null);
			}
		}
		return;
	}
}
