/*
 * Updates the personal center header from a successful user info fetch, on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

final class PersonalCenterUserResultTask implements Runnable {
    private PersonalCenterUserTask parent;
    private UserInfoResult result;

    PersonalCenterUserResultTask(PersonalCenterUserTask parent, UserInfoResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getUserState(this.parent.view).loaded = true;
        // The post-increment shows the visit count before adding one, so a count of 4 shows 4 and
        // is stored as 5 for the next run.
        WeShopPersonalCenterView.getUserText(this.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.view).getResources().getString(R.string.personal_visits) + " " + WeShopPersonalCenterView.getUserState(this.parent.view).count++);
        WeShopPersonalCenterView.getStatusText(this.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.view).getResources().getString(R.string.personal_status));
        // A null user keeps the previously stored user; the loaded flag and texts are updated
        // either way.
        if (this.result.user != null) {
            WeShopPersonalCenterView.getUserState(this.parent.view).user = this.result.user;
        }
    }
}
