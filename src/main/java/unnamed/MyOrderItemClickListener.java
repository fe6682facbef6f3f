/*
 * Builds a fresh item-detail ActionItem whose sourceId is the first order item's itemId as text,
 * then launches it. The order must have at least one item.
 */
package unnamed;

import android.view.View;

/**
 * Opens the detail page of an order's first item.
 */
final class MyOrderItemClickListener implements View.OnClickListener {
	private final MyOrderAdapter adapter;
	private final ShopOrder order;

	MyOrderItemClickListener(MyOrderAdapter adapter, ShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = ActivityLauncher.TYPE_ITEM_DETAIL;
		item.sourceId = String.valueOf(((OrderItem) order.items.get(0)).itemId);
		ActivityLauncher.launch(adapter.activity, item, null);
	}
}
