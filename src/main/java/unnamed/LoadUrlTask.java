/*
 * Reads the "url" extra from the activity's launch intent and passes it to PhoneGap.loadStartUrl;
 * SplashAdTask posts this last, after the splash is cleared.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.PhoneGap;

final class LoadUrlTask implements Runnable {
	
	private SplashAdTask splashTask;
	
	LoadUrlTask(SplashAdTask aSplashTask) {
		splashTask = aSplashTask;
	}
	
	public final void run() {
		Intent intent = splashTask.gap.getIntent();
		String url = intent.getStringExtra("url");
		PhoneGap.loadStartUrl(splashTask.gap, url);
	}
}
