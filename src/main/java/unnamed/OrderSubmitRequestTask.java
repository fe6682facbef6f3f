/*
 * Runs on a worker thread to request a fresh order quote for the current item, quantity, address
 * and SKU, then hands the result to the UI handler.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

final class OrderSubmitRequestTask implements Runnable {
    final OrderSubmitClickListener parent;

    OrderSubmitRequestTask(OrderSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            OrderSubmitResult result = ApiClient.quoteOrder(WeShopOrderSubmitView.getActivity(this.parent.owner.view), WeShopOrderSubmitView.getItemInfo(this.parent.owner.view).itemId,
                    WeShopOrderSubmitView.getQuantity(this.parent.owner.view), WeShopOrderSubmitView.getAddressId(this.parent.owner.view), WeShopOrderSubmitView.getItemInfo(this.parent.owner.view).skuId);
            // Posting keeps all view updates on the handler's thread; on an exception nothing is
            // posted, so the form keeps its previous totals.
            WeShopOrderSubmitView.getHandler(this.parent.owner.view).post(new OrderSubmitResultTask(this, result));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
