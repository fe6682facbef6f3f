package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * Reacts to quantity changes on the order screen and flags the quote for recalculation.
 */
final class OrderQuantityListener
        implements OrderQuantityCallback {
    private OrderSubmitScreen owner;

    OrderQuantityListener(OrderSubmitScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int value) {
        // Only a real change marks the order for recalculation, so setting the same value again
        // does not trigger a new quote.
        if (value != WeShopOrderSubmitView.getQuantity(this.owner.view)) {
            WeShopOrderSubmitView.setNeedRecalc(this.owner.view, true);
        }
        // The value is stored before the limit check, so a quantity above maxQuantity is still
        // kept. The toast only warns.
        WeShopOrderSubmitView.setQuantity(this.owner.view, value);
        if (value > WeShopOrderSubmitView.getItemInfo(this.owner.view).maxQuantity) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText((Context)WeShopOrderSubmitView.getActivity(this.owner.view),
                    (CharSequence)WeShopOrderSubmitView.getActivity(this.owner.view).getString(2131165650),
                    (int)0).show();
        }
    }
}
