/*
 * Closes the progress dialog after a failed kind 3 list fetch, leaving page numbers, items and
 * adapter as they were.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

final class PersonalCenterList3ErrorTask implements Runnable {
    private PersonalCenterList3Task parent;

    PersonalCenterList3ErrorTask(PersonalCenterList3Task parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
    }
}
