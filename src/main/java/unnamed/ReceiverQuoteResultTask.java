/*
 * Applies a quote fetched after the receiver address changed: on success it stores the result and
 * replaces shipping fee and discount when their texts are present, refreshing the total text after
 * each; otherwise it shows the server message.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

final class ReceiverQuoteResultTask implements Runnable {
    private ReceiverQuoteTask parent;
    private OrderSubmitResult result;

    ReceiverQuoteResultTask(ReceiverQuoteTask owner, OrderSubmitResult result) {
        this.parent = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setSubmitResult(this.parent.parent.view, this.result);
            // Unlike OrderSubmitResultTask, a missing amount or a zero count keeps the old
            // shipping fee instead of setting 0.0.
            if (this.result.order.count > 0 && this.result.order.amount != null && this.result.order.amount.text != null && !this.result.order.amount.text.equals("")) {
                // The base amount is captured from the current shipping fee before the shipping
                // fee is replaced.
                WeShopOrderSubmitView.setBaseAmount(this.parent.parent.view, WeShopOrderSubmitView.getShippingFee(this.parent.parent.view));
                WeShopOrderSubmitView.setShippingFee(this.parent.parent.view, Double.parseDouble(this.result.order.amount.text));
                // The display amount gets the new fee; the total view shows the stored total,
                // which this task reads but does not recompute.
                WeShopOrderSubmitView.setDisplayAmount(this.parent.parent.view, WeShopOrderSubmitView.getShippingFee(this.parent.parent.view));
                WeShopOrderSubmitView.getTotalView(this.parent.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.parent.parent.view)));
            }
            if (this.result.discount != null && this.result.discount.value != null && this.result.discount.value.text != null && !this.result.discount.value.text.equals("")) {
                // When both blocks run, base and display amounts end up holding the discount
                // values, since this block overwrites what the shipping block set; e.g. old
                // discount 2.0 and new 3.0 leave base 2.0 and display 3.0.
                WeShopOrderSubmitView.setBaseAmount(this.parent.parent.view, WeShopOrderSubmitView.getDiscount(this.parent.parent.view));
                WeShopOrderSubmitView.setDiscount(this.parent.parent.view, Double.parseDouble(this.result.discount.value.text));
                WeShopOrderSubmitView.setDisplayAmount(this.parent.parent.view, WeShopOrderSubmitView.getDiscount(this.parent.parent.view));
                WeShopOrderSubmitView.getTotalView(this.parent.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.parent.parent.view)));
            }
        } else {
            WeShopOrderSubmitView.showToast(this.parent.parent.view, WeShopOrderSubmitView.getActivity(this.parent.parent.view), this.result.status.message);
        }
    }
}
