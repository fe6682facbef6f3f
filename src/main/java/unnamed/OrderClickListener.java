/*
 * Builds an order-comments ActionItem from the comment's order number and hands it to
 * ActivityLauncher.
 */
package unnamed;

import android.view.View;

/**
 * An order comment's order number opens the comments of that order.
 */
final class OrderClickListener implements View.OnClickListener {
	private final CommentAdapter adapter;
	private final CommentItem item;

	OrderClickListener(CommentAdapter adapter, CommentItem item, CommentViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem order = new ActionItem();
		order.type = ActivityLauncher.TYPE_ORDER_COMMENTS;
		order.title = item.orderNumber;
		// The parameter is the number after OID=, for example OID=1024, while the same number is
		// the screen title.
		order.actionParam = "OID=" + item.orderNumber;
		ActivityLauncher.launch(adapter.activity, order, null);
	}
}
