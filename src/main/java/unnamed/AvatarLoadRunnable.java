/*
 * Sets the user info view's action type to the home page, then has the activity's image loader
 * show the user's avatar in a round image view. The image is requested and displayed at 70 dp by
 * 70 dp.
 */
package unnamed;

import cn.ralrotra.client59.component.RoundImageView;
import cn.ralrotra.client59.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {

    public AvatarLoadRunnable(WeShopUserInfoView userInfoView, UserInfoResult userInfoResult,
                              RoundImageView avatarView) {
        this.userInfoView = userInfoView;
        this.userInfo = userInfoResult;
        this.avatarView = avatarView;
    }

    @Override
    public final void run() {
        // The action type is recorded before the image request starts. It does not depend on
        // whether the image later loads.
        WeShopUserInfoView.setActionType(userInfoView, ActivityLauncher.TYPE_HOME_PAGE);
        // The same 70 dp, converted to pixels for the current screen, is used for the URL size and
        // for the target width and height. Keep all three values in step.
        WeShopUserInfoView.getActivity(userInfoView).imageLoader.displayImage(
                WeShopUserInfoView.getActivity(userInfoView),
                ApiClient.getImageUrl(
                        WeShopUserInfoView.getActivity(userInfoView),
                        userInfo.user.avatar,
                        DisplayUtil.dpToPx(
                                WeShopUserInfoView.getActivity(userInfoView), 70f)),
                avatarView,
                DisplayUtil.dpToPx(
                        WeShopUserInfoView.getActivity(userInfoView), 70f),
                DisplayUtil.dpToPx(
                        WeShopUserInfoView.getActivity(userInfoView), 70f), null, 0);
    }

    private WeShopUserInfoView userInfoView;

    private UserInfoResult userInfo;

    private RoundImageView avatarView;
}
