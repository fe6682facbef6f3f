/*
 * Handles the result of an activity started with REQUEST_ACTION. When the result code is 10002 or
 * 10003, it reads the chosen ReceiverAddress from the "ReceiverInfo" extra, shows it in the cart
 * view and stores it on the cart. If that address id differs from the one freight was last
 * computed for, it records the new id and starts a CartFreightTask on a new thread. That task
 * later reaches back through this listener's view and holder to update the freight rows and the
 * total.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopOrderCartView;

/**
 * 回调监听器
 */
public final class CartActivityResultListener implements ActivityResultListener {
	/**
	 * Cart view that this listener updates, and that CartFreightTask and CartFreightUpdateRunnable
	 * reach through this listener.
	 */
	final WeShopOrderCartView view;
	/**
	 * Notified by CartFreightUpdateRunnable after it rewrites the groups' shipping rows.
	 */
	final CartHolder holder;
	public CartActivityResultListener(WeShopOrderCartView view,CartHolder holder) {
		this.view = view;
		this.holder = holder;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		//收货地址回调
		if (requestCode == BaseActivity.REQUEST_ACTION && (resultCode == 10002 || resultCode == 10003)) {
			ReceiverAddress receiverAddress = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
			if (receiverAddress != null) {
				view.getAddressNameView().setVisibility(View.VISIBLE);
				view.getAddressView().setVisibility(View.VISIBLE);
				view.getEmptyView().setVisibility(View.GONE);
				String receiver = view.getActivity().getResources().getString(R.string.weshop_order_cart_address_title);
				// Mobile is preferred over phone; when both are empty, the name line keeps
				// whatever text it already had.
				if (!receiverAddress.mobile.equals("")) {
					view.getAddressNameView().setText(receiver + " " + receiverAddress.receiverName + "  " + receiverAddress.mobile);
				} else if (!receiverAddress.phone.equals("")) {
					view.getAddressNameView().setText(receiver + " " + receiverAddress.receiverName + "  " + receiverAddress.phone);
				}
				view.getAddressView().setText(receiverAddress.address);
				view.setReceiverId(receiverAddress.id);
				// CartCheckoutClickListener allows submitting only once cart.receiver is non-null,
				// so this assignment is what unlocks checkout.
				view.getCart().receiver = receiverAddress;
				// Freight is recalculated only when the id changes, so picking the same address
				// again starts no request. The id is recorded before the thread starts, and
				// CartFreightTask reads the receiver id set just above.
				if (view.getFreightAddressId() != receiverAddress.id) {
					view.setFreightAddressId(receiverAddress.id);
					new Thread(new CartFreightTask(this,receiverAddress)).start();
				}
			}
		}
	} 
}
