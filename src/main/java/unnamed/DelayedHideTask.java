/*
 * Posted by SplashAdTask once the splash is shown; it schedules PhoneGap's hide-splash task on
 * gap.handler to run after splashConfig.displayTime milliseconds.
 */
package unnamed;

import cn.ralrotra.client59.PhoneGap;

// 定时器，隐藏本应用地层视图
final class DelayedHideTask implements Runnable {
	
	private SplashAdTask splashTask;
	
	DelayedHideTask(SplashAdTask aSplashTask) {
		splashTask = aSplashTask;		
	}
	
	public final void run() {
		splashTask.gap.handler.postDelayed(PhoneGap.getHideSplashTask(splashTask.gap), splashTask.gap.splashConfig.displayTime);
	}
}
