package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * On click, closes the quantity dialog and, if needed, starts a new quote request.
 */
final class OrderSubmitClickListener implements View.OnClickListener {
    final OrderSubmitScreen owner;

    OrderSubmitClickListener(OrderSubmitScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed on every click, even when no request follows.
        WeShopOrderSubmitView.getQuantityDialog(owner.view).dismiss();
        // A request is sent only when recalculation is pending and the address id is positive.
        // Zero or negative means no address has been chosen yet.
        if (WeShopOrderSubmitView.needsRecalc(owner.view) && WeShopOrderSubmitView.getAddressId(owner.view) != 0 && WeShopOrderSubmitView.getAddressId(owner.view) > 0) {
            new Thread(new OrderSubmitRequestTask(this)).start();
        }
    }
}
