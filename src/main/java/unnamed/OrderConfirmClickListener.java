/*
 * Checks that a receiver address is chosen, then shows the progress dialog and runs
 * OrderConfirmTask on a new thread, which closes the dialog when done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * Submits the confirmed order; without a receiver it asks for one.
 */
public final class OrderConfirmClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public OrderConfirmClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// An id of zero or below counts as no address, so nothing is submitted.
		if (WeShopOrderSubmitView.getAddressId(view) <= 0) {
			WeShopOrderSubmitView.showMessage(view, v.getContext().getString(R.string.cart_address_empty));
			return;
		}
		WeShopOrderSubmitView.getProgressDialog(view).show();
		new Thread(new OrderConfirmTask(this)).start();
	}
}
