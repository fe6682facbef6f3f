/*
 * A click on the splash icon, with at least one action loaded, launches the first action, cancels
 * the pending hide task, hides the splash layout and counts down the shared latch. With no actions
 * loaded the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.PhoneGap;

// 图标闪屏点击关联
final class SplashIconClickListener implements View.OnClickListener {
	
	private IconLoaderTask iconTask;
	
	SplashIconClickListener(IconLoaderTask aIconTask) {
		iconTask = aIconTask;
	}
	
	@Override
	public final void onClick(View v) {
		// 指向一个action item
		if (iconTask.items.size() > 0) {
			// Only index 0 is used, however many items the list holds.
			ActivityLauncher.launch(iconTask.gap, (ActionItem) iconTask.items.get(0), null);
			// 清除定时器并隐藏闪屏视图
			iconTask.gap.handler.removeCallbacks(PhoneGap.getHideSplashTask(iconTask.gap));
			PhoneGap.getSplashLayout(iconTask.gap).setVisibility(View.GONE);
            PhoneGap.getSplashClearedLatch().countDown(); //加载完毕解散队列
		}
	}
}
