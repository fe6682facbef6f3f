/*
 * Handles the confirm button of a dialog for an order's second action. Before launching, it adds
 * "itemid" and "OID" from the first item to the second action's actionParam, and the seller id as
 * "toUID" to the first action's param. Each is added only if that key text is not already present.
 * It then marks the second action confirmed and launches it with the view's launch extra.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 确定
 */
final class MyOrderConfirmListener implements DialogInterface.OnClickListener {
	
	private MyOrderSecondActionListener owner;
	
	
	MyOrderConfirmListener(MyOrderSecondActionListener owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The indexOf checks stop repeated confirmations from appending a key twice; for example,
		// "a=1" becomes "a=1&itemid=5" once and then stays that way.
		if (((ActionItem) owner.order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			((ActionItem) owner.order.actions.get(1)).actionParam += "&itemid=" + ((OrderItem) owner.order.items.get(0)).itemId;
		}
		if (((ActionItem) owner.order.actions.get(1)).actionParam.indexOf("OID") < 0) {
			((ActionItem) owner.order.actions.get(1)).actionParam += "&OID=" + ((OrderItem) owner.order.items.get(0)).orderId;
		}
		if (((ActionItem) owner.order.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			((ActionItem) owner.order.actions.get(0)).actionParam += "&toUID=" + owner.order.sellerId;
		}
		((ActionItem) owner.order.actions.get(1)).confirmed = true;
		ActivityLauncher.launch(owner.adapter.activity,(ActionItem) owner.order.actions.get(1), owner.adapter.view.getLaunchExtra(), null, null);
	}
}
