package unnamed;

import android.view.View;

import cn.ralrotra.client59.BaseActivity;

/**
 * 点击显示菜单
 * 
 * @模块 应用
 */
public final class ActionClickListener implements View.OnClickListener {
	/**
	 * 操作界面
	 */
	private BaseActivity activity;
	
	/**
	 * 点击显示菜单
	 * 
	 * @param activity
	 *            基础界面
	 */
	public ActionClickListener(BaseActivity activity) {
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
		// optionsMenu must already exist before the first click. Each click shows it again.
		activity.optionsMenu.show();
	}
}
