/*
 * Any touch on the splash cancels the pending hide task and hides the layout at once, with no
 * fade. It then releases the splash-cleared latch so the start URL loads.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.PhoneGap;

// 点击闪屏中止定时器
final class SplashSkipListener implements View.OnTouchListener {
	
	private SplashSetupTask setupTask;
	
	SplashSkipListener(SplashSetupTask aSetupTask) {
		setupTask = aSetupTask;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		// 清除定时器
		setupTask.splashTask.gap.handler.removeCallbacks(PhoneGap.getHideSplashTask(setupTask.splashTask.gap));
		PhoneGap.getSplashLayout(setupTask.splashTask.gap).setVisibility(View.GONE);
		PhoneGap.getSplashClearedLatch().countDown(); //加载完毕解散队列
		return true;
	}
}
