/*
 * Runs off the UI thread: reads the item, SKU, quantity and address id from the submit view,
 * submits them, and branches on the response's status and needPay flag.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.WeShopPayActivity;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * Places the order for the item, its quoted count and the chosen receiver; then opens the pay
 * screen for its trade, or the user's orders when there is nothing to pay.
 */
final class OrderConfirmTask implements Runnable {
	private final OrderConfirmClickListener listener;

	OrderConfirmTask(OrderConfirmClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView view = listener.view;
		BaseActivity activity = WeShopOrderSubmitView.getActivity(view);
		try {
			SubmitResponse result = ApiClient.submitOrder(activity, WeShopOrderSubmitView.getItemInfo(view).itemId,
					WeShopOrderSubmitView.getItemInfo(view).skuId, WeShopOrderSubmitView.getItemInfo(view).quantity,
					WeShopOrderSubmitView.getAddressId(view));
			if (!result.status.success) {
				// A failed status shows the server's message and skips both the pay and orders
				// branches.
				ActivityLauncher.showError(activity, result.status.message, result.status);
			} else if (result.needPay) {
				// The pay screen is started for a result with REQUEST_ACTION, and its trade ids
				// travel as the TIDs extra.
				activity.startActivityForResult(new Intent(activity, WeShopPayActivity.class).putExtra("TIDs", result.tradeIds), BaseActivity.REQUEST_ACTION);
			} else {
				ActionItem orders = new ActionItem();
				orders.type = ActivityLauncher.TYPE_ORDERS_DONE;
				ActivityLauncher.launch(activity, orders, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActivityLauncher.showError(activity, activity.getString(R.string.error_exception), null);
		}
		// Reached after both the normal path and the catch, so the dialog shown by the click
		// listener is closed either way.
		WeShopOrderSubmitView.getProgressDialog(view).dismiss();
	}
}
