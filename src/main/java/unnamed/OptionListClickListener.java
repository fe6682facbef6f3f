/*
 * Click handler that opens OptionListActivity for a result. It marks the request as extended and
 * as coming from the user info page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.OptionListActivity;
import cn.ralrotra.client59.view.WeShopUserInfoView;

public final class OptionListClickListener implements View.OnClickListener {

    public OptionListClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(
                WeShopUserInfoView.getActivity(userInfoView),
                OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // HideAccount is set only for "1" (true) and "0" (false). Any other value leaves the extra
        // unset, and getHideAccount must not return null because equals is called on it.
        if (WeShopUserInfoView.getHideAccount(userInfoView).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(userInfoView).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent,
                BaseActivity.REQUEST_ACTION);
    }

    private WeShopUserInfoView userInfoView;
}
