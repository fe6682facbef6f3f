/*
 * Dialog button listener that only dismisses its own dialog; the view passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopMyOrderView;

/**
 * 取消
 */
public final class MyOrderDismissListener implements DialogInterface.OnClickListener {
	public MyOrderDismissListener(WeShopMyOrderView view){
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
