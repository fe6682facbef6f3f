package unnamed;

import android.view.View;

import cn.ralrotra.client59.BaseActivity;

/**
 * 点击关闭界面
 * 
 * @模块 应用
 */
public final class FinishClickListener implements View.OnClickListener {
	/**
	 * 操作界面
	 */
	private BaseActivity activity;
	
	/**
	 * 点击关闭界面
	 * 
	 * @param activity
	 *            基础界面
	 */
	public FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 点击事件
	 * 
	 * @param v
	 *            点击视图
	 */
	@Override
	public final void onClick(View v) {
		// Any click closes the whole activity, not only the view that was clicked.
		activity.finish();
	}
}
