/*
 * Handles the checkout click. While the cart has no receiver it shows a message and does nothing
 * else; otherwise it shows the loading dialog and posts a CartSubmitStarter to the view's handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopOrderCartView;

/**
 * 支付
 */
public final class CartCheckoutClickListener implements View.OnClickListener {
	final WeShopOrderCartView view;
	
	public CartCheckoutClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.getCart().receiver != null) {
			view.getLoadingDialog().show();
			view.getHandler().post(new CartSubmitStarter(this));
		} else {
			view.showMessage(view.getActivity(),"请填写收货地址！");
		}
	}
}
