/*
 * Handles a click by opening the cart's saveAction through ActivityLauncher.open, passing null as
 * the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopOrderCartView;

public final class CartSaveClickListener implements View.OnClickListener {
	private WeShopOrderCartView view;
	public CartSaveClickListener(WeShopOrderCartView view) {
		this.view = view;
	}


	@Override
	public final void onClick(View v) {
		ActivityLauncher.open(view.getActivity(),view.getCart().saveAction, null);
	}
}
