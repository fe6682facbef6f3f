/*
 * Applies an order quote on the handler's thread: it stores the result, sets shipping fee and
 * discount from their text fields, and, when a recalculation is pending, recomputes and shows the
 * total and quantity. A failed status only shows the server message as a toast.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

final class OrderSubmitResultTask implements Runnable {
    private OrderSubmitRequestTask parent;
    private OrderSubmitResult result;

    OrderSubmitResultTask(OrderSubmitRequestTask parent, OrderSubmitResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            WeShopOrderSubmitView.setSubmitResult(this.parent.parent.owner.view, result);
            // A zero count or a missing or empty amount gives a shipping fee of 0.0. Non-numeric
            // text makes parseDouble throw NumberFormatException.
            if (result.order.count > 0 && result.order.amount != null && result.order.amount.text != null && !result.order.amount.text.equals("")) {
                WeShopOrderSubmitView.setShippingFee(this.parent.parent.owner.view, Double.parseDouble(result.order.amount.text));
            } else {
                WeShopOrderSubmitView.setShippingFee(this.parent.parent.owner.view, 0.0);
            }
            // Same rule as shipping: a missing discount or an empty value text gives 0.0, so an
            // earlier discount is never carried over.
            if (result.discount != null && result.discount.value != null && result.discount.value.text != null && !result.discount.value.text.equals("")) {
                WeShopOrderSubmitView.setDiscount(this.parent.parent.owner.view, Double.parseDouble(result.discount.value.text));
            } else {
                WeShopOrderSubmitView.setDiscount(this.parent.parent.owner.view, 0.0);
            }
            // The total is recomputed only when the quantity changed since the last quote;
            // clearing the flag first means a later result for the same quantity leaves the total
            // alone.
            if (WeShopOrderSubmitView.needsRecalc(this.parent.parent.owner.view)) {
                WeShopOrderSubmitView.setNeedRecalc(this.parent.parent.owner.view, false);
                // The total uses the item's own price and the quoted shipping. For example,
                // price "12.50", quantity 2, discount 3.0 and shipping 5.0 give 25.0 - 3.0 + 5.0 =
                // 27.0.
                WeShopOrderSubmitView.setTotal(this.parent.parent.owner.view, Double.parseDouble(WeShopOrderSubmitView.getItemInfo(this.parent.parent.owner.view).price.text) * WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.view) - WeShopOrderSubmitView.getDiscount(this.parent.parent.owner.view) + WeShopOrderSubmitView.getShippingFee(this.parent.parent.owner.view));
                // Formats to two decimals after the currency symbol, so a total of 27.0 shows as
                // the symbol followed by 27.00.
                WeShopOrderSubmitView.getTotalView(this.parent.parent.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.parent.parent.owner.view)));
                // Copies the quoted quantity back into the item so later reads of the item agree
                // with the form.
                WeShopOrderSubmitView.getItemInfo(this.parent.parent.owner.view).quantity = WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.view);
                // Concatenating with an empty string turns the int into text; passing the int
                // straight to setText would be read as a resource id.
                WeShopOrderSubmitView.getQuantityView(this.parent.parent.owner.view).setText("" + WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.view));
            }
        } else {
            WeShopOrderSubmitView.showToast(this.parent.parent.owner.view, WeShopOrderSubmitView.getActivity(this.parent.parent.owner.view), this.result.status.message);
        }
    }
}
