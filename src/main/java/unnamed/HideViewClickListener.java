package unnamed;

import android.view.View;

import cn.ralrotra.client59.BaseActivity;

/**
 * 隐藏视图
 * 
 * @模块 应用
 */
public final class HideViewClickListener implements View.OnClickListener {
	/**
	 * 操作界面
	 */
	private BaseActivity activity;
	
	/**
	 * 隐藏视图
	 * 
	 * @param activity
	 *            基础界面
	 */
	public HideViewClickListener(BaseActivity activity) {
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
		// Any click hides the overlay. GONE removes it from layout, while INVISIBLE would keep its
		// space.
		activity.overlayView.setVisibility(View.GONE);
	}
}
