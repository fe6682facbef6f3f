/*
 * On click, launches the order's action 0 from the adapter's activity with the view's launch
 * extra. The order's action list must not be empty.
 */
package unnamed;

import android.view.View;

/**
 * Opens an order's first action, such as paying it or following its logistics.
 */
final class MyOrderFirstActionListener implements View.OnClickListener {
	private final MyOrderAdapter adapter;
	private final ShopOrder order;

	MyOrderFirstActionListener(MyOrderAdapter adapter, ShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		ActivityLauncher.launch(adapter.activity, (ActionItem) order.actions.get(0), adapter.view.getLaunchExtra(), null, null);
	}
}
