/*
 * Hides the HTML mode screen's ad container by starting a one-second fade from full to zero
 * opacity on it, then setting it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client59.HtmlModeActivity;

public final class HtmlFadeOutRunnable implements Runnable {

    public HtmlFadeOutRunnable(HtmlModeActivity htmlmodeactivity) {
        activity = htmlmodeactivity;
    }

    public final void run() {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        HtmlModeActivity.getAdContainer(activity).startAnimation(alphaanimation);
        HtmlModeActivity.getAdContainer(activity).setVisibility(View.GONE);
    }

    private HtmlModeActivity activity;
}
