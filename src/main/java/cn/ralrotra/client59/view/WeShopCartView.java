/*
 * Shows the cart's settlement when it has groups, or a plain text note when it has none; each
 * bindData call adds another child.
 */
package cn.ralrotra.client59.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.CartResult;

/**
 * The signed-in user's cart: its settlement, or a note that it is empty.
 */
public class WeShopCartView extends FrameLayout {
	public WeShopCartView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, CartResult cart) {
		if (cart.groups.isEmpty()) {
			TextView empty = new TextView(activity);
			empty.setText(R.string.cart_empty);
			addView(empty);
		} else {
			addView(new WeShopOrderCartView(activity, cart));
		}
	}
}
