/*
 * Adds nothing to SimpleRequestTask: all six arguments pass through unchanged, so mode, layout and
 * params are handled exactly as there.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.component.LayoutRelative;

/**
 * Opens a shop action (the order filters) the way SimpleRequestTask opens any action.
 */
public final class ShopRequestTask extends SimpleRequestTask {
	public ShopRequestTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		super(context, item, mode, innerItem, layout, params);
	}
}
