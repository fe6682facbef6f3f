/*
 * Dismisses the quantity dialog and nothing else, so any quantity and recalculation flag already
 * stored by the range listener stay as they are.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * Closes the quantity dialog without starting any request.
 */
final class OrderSubmitDismissListener implements View.OnClickListener {
    private OrderSubmitScreen owner;

    OrderSubmitDismissListener(OrderSubmitScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getQuantityDialog(owner.view).dismiss();
    }
}
