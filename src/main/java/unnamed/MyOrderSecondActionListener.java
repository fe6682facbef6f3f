/*
 * Shows a confirm dialog whose message is order_action_confirm with "#" replaced by the title of
 * action 1, so the order needs at least two actions. Confirm hands this listener to
 * MyOrderConfirmListener, and cancel goes to MyOrderDismissListener with the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client59.R;

/**
 * Asks before opening an order's second action, named by its title.
 */
final class MyOrderSecondActionListener implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final ShopOrder order;

	MyOrderSecondActionListener(MyOrderAdapter adapter, ShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.prompt)
				.setMessage(adapter.activity.getString(R.string.order_action_confirm).replace("#", ((ActionItem) order.actions.get(1)).title))
				.setPositiveButton(R.string.confirm, new MyOrderConfirmListener(this))
				.setNegativeButton(R.string.btn_title_cancel, new MyOrderDismissListener(adapter.view)).show();
	}
}
