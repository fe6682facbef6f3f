package unnamed;

import android.view.View;

import cn.ralrotra.client59.BaseActivity;

/**
 * 隐藏视图
 * 
 * @模块 应用
 */
public final class HideViewRunnable implements Runnable {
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
	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 隐藏视图
	 */
	@Override
	public final void run() {
		// This touches a view, so it must run on the UI thread. GONE also frees the overlay's
		// layout space.
		activity.overlayView.setVisibility(View.GONE);
	}
}
