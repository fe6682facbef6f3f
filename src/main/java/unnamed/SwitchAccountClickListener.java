/*
 * Builds a new ActionItem of type TYPE_PHONE_LOGIN on each click and launches it from the
 * user-info view's activity through SimpleRequestTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopUserInfoView;

/**
 * Each click starts a request for action type 262 through SimpleRequestTask.
 */
public final class SwitchAccountClickListener implements View.OnClickListener {

    public SwitchAccountClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        // Mode 1 with a null layout means SimpleRequestTask keeps no layout, so the action is
        // started from the activity rather than embedded.
        ActionItem actionItem = new ActionItem();
        // Only the type is set; every other field of the item keeps its default.
        actionItem.actionType = ActivityLauncher.TYPE_PHONE_LOGIN;
        // A new task is created per click, because an AsyncTask executes only once.
        new SimpleRequestTask(
                WeShopUserInfoView.getActivity(userInfoView),
                actionItem, 1, null, null,
                null).execute();
    }

    private WeShopUserInfoView userInfoView;
}
