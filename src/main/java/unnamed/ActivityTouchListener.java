package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;

/**
 * 界面触摸时通知界面
 * 
 * @模块 应用
 */
public final class ActivityTouchListener implements View.OnTouchListener {
	/**
	 * 界面
	 */
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 手指触摸事件时通知界面
	 * 
	 * @param v
	 *            触摸视图
	 * @param event
	 *            触摸事件
	 * @return 是否继续分发触摸事件,true不分发,false分发
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.onScreenTouch();
		// Returning false lets the touched view still handle the event after the activity has been
		// notified.
		return false;
	}
}
