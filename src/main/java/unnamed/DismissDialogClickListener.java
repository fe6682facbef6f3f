/*
 * Closes the dialog whose button was clicked; the logistic view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopLogisticView;

/**
 * 点击后关闭弹窗
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	public DismissDialogClickListener(WeShopLogisticView view) {
		// do nothing
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
