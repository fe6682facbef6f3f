/*
 * Runs on gap.handler to build the splash. It sets the content root and creates a full-size,
 * centered, vertical layout with the configured background, and when touchToSkip is set a touch
 * skips the splash. For splash types 0 and 1 it adds an icon view to that layout, attaches the
 * layout to the content root, and starts IconLoaderTask with the icon URL.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client59.PhoneGap;

// 设置闪屏视图的任务
final class SplashSetupTask implements Runnable {
	
	final SplashAdTask splashTask;
	
	SplashSetupTask(SplashAdTask aSplashTask) {
		splashTask = aSplashTask;
	}
	
	public final void run() {
		splashTask.gap.setContentView(PhoneGap.getContentRoot(splashTask.gap));
		
		// 容器
		PhoneGap.setSplashLayout(splashTask.gap, new LinearLayout(splashTask.gap));
		PhoneGap.getSplashLayout(splashTask.gap).setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		PhoneGap.getSplashLayout(splashTask.gap).setGravity(Gravity.CENTER);
		PhoneGap.getSplashLayout(splashTask.gap).setOrientation(LinearLayout.VERTICAL);
		
		// 背景色
		PhoneGap.getSplashLayout(splashTask.gap).setBackgroundColor(splashTask.gap.splashConfig.backgroundColor);
		// 点击闪屏中止定时器
		if (splashTask.gap.splashConfig.touchToSkip) {
			PhoneGap.getSplashLayout(splashTask.gap).setOnTouchListener(new SplashSkipListener(this));
		}
		
		switch (splashTask.gap.splashConfig.splashType) {
		// Type 0 falls through to type 1, so both build the same view; IconLoaderTask makes only
		// type 0 clickable. Other types attach nothing to the content root and start no loader.
		case 0:
			// 图标闪屏
		case 1:
			// 图标闪屏，不可点击
			//广告图标
			PhoneGap.setSplashIcon(splashTask.gap, new ImageView(splashTask.gap));
			
			LayoutParams iconLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			PhoneGap.getSplashIcon(splashTask.gap).setLayoutParams(iconLayoutParams);
			PhoneGap.getSplashLayout(splashTask.gap).addView(PhoneGap.getSplashIcon(splashTask.gap));
			
			PhoneGap.getContentRoot(splashTask.gap).addView(PhoneGap.getSplashLayout(splashTask.gap));
			
			// When the loader finishes, it counts down the splash-shown latch that SplashAdTask is
			// waiting on.
			new IconLoaderTask(splashTask.gap, splashTask.gap, PhoneGap.getSplashIcon(splashTask.gap), splashTask.gap.splashConfig.actionItems).execute(splashTask.gap.splashConfig.iconUrl);
			
			break;
		}
	}
}
