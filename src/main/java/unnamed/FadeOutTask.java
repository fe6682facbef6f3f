/*
 * Fades the splash layout from full to zero opacity over one second and sets it GONE. It then
 * releases the splash-cleared latch so SplashAdTask can go on to load the start URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client59.PhoneGap;

public final class FadeOutTask implements Runnable {
	
	private PhoneGap gap;
	
	public FadeOutTask(PhoneGap aGap) {
		gap = aGap;
	}
	
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(1000);
		PhoneGap.getSplashLayout(gap).startAnimation(anim);
		PhoneGap.getSplashLayout(gap).setVisibility(View.GONE);
		PhoneGap.getSplashClearedLatch().countDown(); //加载完毕解散队列
	}
}
