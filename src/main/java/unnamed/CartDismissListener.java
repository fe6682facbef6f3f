/*
 * Dialog button listener that only dismisses its own dialog; the view given to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopOrderCartView;

/**
 * 取消监听器
 */
public final class CartDismissListener implements DialogInterface.OnClickListener {
	public CartDismissListener(WeShopOrderCartView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
