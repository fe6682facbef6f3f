/*
 * Requests a new order quote on a worker thread after the receiver's city changes, using the
 * stored item, quantity, address id and SKU, and posts the result to the order form's handler.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

final class ReceiverQuoteTask implements Runnable {
    final ReceiverActivityResultListener parent;

    ReceiverQuoteTask(ReceiverActivityResultListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            OrderSubmitResult result = ApiClient.quoteOrder(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getItemInfo(this.parent.view).itemId, WeShopOrderSubmitView.getQuantity(this.parent.view),
                    WeShopOrderSubmitView.getAddressId(this.parent.view), WeShopOrderSubmitView.getItemInfo(this.parent.view).skuId);
            WeShopOrderSubmitView.getHandler(this.parent.view).post(new ReceiverQuoteResultTask(this, result));
        }
        catch (Exception e) {
            // An exception is only printed and no result task is posted, so the old shipping fee
            // and discount stay shown.
            e.printStackTrace();
        }
    }
}
