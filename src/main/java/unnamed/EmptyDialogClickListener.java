/*
 * Dialog button listener whose click does nothing; the login view passed to the constructor is not
 * stored anywhere.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * 弹窗按钮的空点击监听
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener(WeShopLoginView loginView) {
		// do nothing
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
