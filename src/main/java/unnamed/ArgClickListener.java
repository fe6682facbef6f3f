package unnamed;

import android.view.View;

import cn.ralrotra.client59.BaseActivity;

/**
 * 点击选中指定项
 * 
 * @模块 应用
 */
public final class ArgClickListener implements View.OnClickListener {
	
	/**
	 * 操作界面
	 */
	private BaseActivity activity;
	/**
	 * 操作位置
	 */
	private int position;
	
	/**
	 * 点击选中指定项
	 * 
	 * @param activity
	 *            基础界面
	 * @param position
	 *            操作位置
	 */
	public ArgClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		// The position is fixed at construction, so a reused view needs a new listener whenever
		// its position changes.
		this.position = position;
	}
	
	/**
	 * 点击事件
	 * 
	 * @param v
	 *            点击视图
	 */
	@Override
	public final void onClick(View v) {
		activity.selectItem(position, true);
	}
}
