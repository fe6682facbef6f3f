/*
 * Dismisses the progress dialog after a failed kind 4 list fetch; no page, item or adapter state
 * is touched.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

final class PersonalCenterList4ErrorTask implements Runnable {
    private PersonalCenterList4Task parent;

    PersonalCenterList4ErrorTask(PersonalCenterList4Task parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
    }
}
