package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.BaseActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	/**
	 * 点击消失
	 * 
	 * @param activity
	 *            基础界面
	 */
	public DismissClickListener(BaseActivity activity) {
	}
	
	/**
	 * 点击事件
	 * 
	 * @param dialog
	 *            点击的对话框
	 * @param which
	 *            点击项
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any button closes only the clicked dialog, and the activity stays open.
		dialog.dismiss();
	}
}
