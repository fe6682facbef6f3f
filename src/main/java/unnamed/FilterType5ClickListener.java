/*
 * Click handler that requests orders filtered with FilterType=5. It builds an action item of the
 * order-filter type and records that type on the user info view. It then runs a ShopRequestTask
 * for the view's activity, passing 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener {

    public FilterType5ClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = ActivityLauncher.TYPE_ORDER_FILTER;
        WeShopUserInfoView.setActionType(userInfoView, item.actionType);
        item.actionParam = "FilterType=5";
        new ShopRequestTask(
                WeShopUserInfoView.getActivity(userInfoView),
                item, 1, null, null, null).execute();
    }

    private WeShopUserInfoView userInfoView;
}
