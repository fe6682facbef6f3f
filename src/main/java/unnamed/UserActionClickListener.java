/*
 * Click handler that opens the home page of the user in the given result. It passes the user's uid
 * as an hpUid parameter through ActivityLauncher.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopUserInfoView;

public final class UserActionClickListener implements View.OnClickListener {

    public UserActionClickListener(WeShopUserInfoView userInfoView, UserInfoResult userInfoResult) {
        this.userInfoView = userInfoView;
        userInfo = userInfoResult;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActivityLauncher.TYPE_HOME_PAGE;
        // Example: uid 123 gives "&hpUid=123". The leading ampersand is part of the value.
        actionItem.actionParam = "&hpUid=" + userInfo.user.uid;
        ActivityLauncher.launch(
                WeShopUserInfoView.getActivity(userInfoView), actionItem, null);
    }

    private WeShopUserInfoView userInfoView;

    private UserInfoResult userInfo;
}
