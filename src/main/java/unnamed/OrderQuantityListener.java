/*
 * Receives quantity changes from the range control on the order form and stores them in the submit
 * view, marking a recalculation only when the value actually changes.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyRange;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

final class OrderQuantityListener
        implements MyRange.OnValueChangeListener {
    private OrderSubmitScreen owner;

    OrderQuantityListener(OrderSubmitScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(int value) {
        if (value != WeShopOrderSubmitView.getQuantity(this.owner.view)) {
            WeShopOrderSubmitView.setNeedRecalc(this.owner.view, true);
        }
        WeShopOrderSubmitView.setQuantity(this.owner.view, value);
        // A value above the item's maximum is still stored and flagged, and a toast is the only
        // warning. For example, max 5 and new value 6 store 6, set the flag and show the message.
        if (value > WeShopOrderSubmitView.getItemInfo(this.owner.view).maxQuantity) {
            Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view),
                    WeShopOrderSubmitView.getActivity(this.owner.view).getString(R.string.quantity_over_max),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
