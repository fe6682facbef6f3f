/*
 * Only dismisses the view's progress dialog; the list, its items and its page state stay as they
 * were.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog after list 2 failed to load.
 */
final class PersonalCenterList2ErrorTask implements Runnable {
	private PersonalCenterList2Task parent;

	PersonalCenterList2ErrorTask(PersonalCenterList2Task parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
	}
}
