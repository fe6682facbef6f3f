/*
 * Fetches user info on a worker thread from the URL in the view's user state config. Only a
 * successful status posts the header update; a failed status or an exception posts nothing, so the
 * header and loaded flag stay unchanged.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

public final class PersonalCenterUserTask
        implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterUserTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            UserInfoResult result = ApiClient.fetchUserInfo(WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getUserState(this.view).config.url);
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUserResultTask(this, result));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
