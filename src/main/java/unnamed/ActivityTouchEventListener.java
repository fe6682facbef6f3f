/*
 * Calls the activity's onScreenTouch hook for each touch event, using the activity given at
 * construction.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client59.BaseActivity;

/**
 * 界面触摸时通知界面
 * 
 * @模块 应用
 */
public final class ActivityTouchEventListener implements TouchEventListener {
	/**
	 * 界面
	 */
	private BaseActivity activity;
	
	public ActivityTouchEventListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 手指触摸事件时通知界面
	 * 
	 * @param event
	 *            触摸事件
	 */
	@Override
	public final void onTouch(MotionEvent event) {
		// The event is not inspected, so every touch action, whether down, move or up, makes the
		// same call.
		activity.onScreenTouch();
	}
}
