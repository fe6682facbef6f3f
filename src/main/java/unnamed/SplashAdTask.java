/*
 * Coordinates startup on a background thread. It decides whether the splash is due and waits on
 * PhoneGap's splash-shown latch, then schedules hiding and registers plugins. Next it waits on the
 * splash-cleared latch and loads the start URL. UI steps are posted to gap.handler, so this must
 * not run on that handler's thread, or the latch waits would never end.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client59.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SplashAdTask implements Runnable {
	
	final PhoneGap gap;
	
	public SplashAdTask(PhoneGap aActivity) {
		gap = aActivity;
	}
	
	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date nowDate = new Date();
		SharedPreferences preferences = gap.getSharedPreferences("login", 0);
		PhoneGap.setContentHelper(gap, new ContentHelper(preferences));
		try {
			// 加载广告
			if (gap.splashConfig != null) {
				// When no date is stored, the default 1900 date makes the first run with a splash
				// config always show the splash.
				Date lastAdvPopupDate = sdf.parse(PhoneGap.getContentHelper(gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// 判断是否已经过了间隔期
				lastAdvPopupDate.setTime(lastAdvPopupDate.getTime() + gap.splashConfig.popupInterval * 1000 * 60);
				if (lastAdvPopupDate.before(nowDate)) {
					//设置闪屏
					gap.handler.post(new SplashSetupTask(this)); 
				} 
				else {
					// Each path that skips the splash counts the shown latch down itself, because
					// otherwise only IconLoaderTask does so.
					PhoneGap.getSplashShownLatch().countDown();
				}
			}
			else {
				PhoneGap.getSplashShownLatch().countDown();
			}
	        
	        // 等待闪屏加载后的动作完成
			PhoneGap.getSplashShownLatch().await();
			
			// 清除闪屏
			if (PhoneGap.isSplashShown(gap)) {
				// Schedules the timed hide, which a touch handled by SplashSkipListener can
				// cancel.
				gap.handler.post(new DelayedHideTask(this));
		        // 记录闪屏显示时间
		        PhoneGap.getContentHelper(gap).putString("LastAdvPopupDate", sdf.format(nowDate));
			}
			else {
				// With no splash shown, nothing else would release the cleared latch, so it is
				// released here.
				PhoneGap.getSplashClearedLatch().countDown();
			}
			
	        // 注册插件
			gap.handler.post(new PluginRegisterTask(this));
	        
	        // 等待闪屏被清除动作完成
			PhoneGap.getSplashClearedLatch().await();
	        
	        // 加载URL
			gap.handler.post(new LoadUrlTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
