/*
 * Handles a click on the cart's address area. It shows the loading dialog, then either opens the
 * add-address screen at once when the cart has no address, or starts a CartAddressTask thread that
 * loads the address list and opens it. Both paths start BaseActivity with REQUEST_ACTION, so the
 * chosen address comes back through CartActivityResultListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopOrderCartView;

/**
 * 收货地址起监听器
 */
public final class CartAddressClickListener implements View.OnClickListener {
	final WeShopOrderCartView view;
	
	public CartAddressClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// In the add-address branch the dialog is dismissed right after starting the activity; in
		// the other branch CartAddressTask dismisses it.
		view.getLoadingDialog().show();
        if (!view.getCart().hasAddress) {
        	//启动 地址列表
            Intent intent = new Intent(view.getActivity(), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem action = new ActionItem();
            action.type = ActivityLauncher.TYPE_ADDRESS_ADD;
            intent.putExtra("ActionItem", action);
            view.getActivity().startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
            view.getLoadingDialog().dismiss();
        } else {
            new Thread(new CartAddressTask(this)).start();
        }
    }
}
