/*
 * Prepares the HTML mode on a worker thread. It stores a new ContentHelper over the "login"
 * preferences on the activity, then copies the page address and title from webInfo. It then
 * decides whether the ad is due: if so, the ad setup is posted to the UI thread; if not, the
 * shared ready latch is counted down at once. The thread then blocks on that latch, and only after
 * the wait does it schedule the ad's hide and post HtmlModeHolder to build the web screen.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.client59.HtmlModeActivity;

/**
 * Prepares the HTML mode off the UI thread: shows the shop's ad icon when its interval has passed
 * and waits for it, schedules its fade and notes the time, then builds the web screen.
 */
public final class HtmlLoadTask implements Runnable {
	final HtmlModeActivity activity;

	public HtmlLoadTask(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		ContentHelper helper = HtmlModeActivity.setContentHelper(activity, new ContentHelper(activity.getSharedPreferences("login", 0)));
		activity.url = activity.webInfo.url;
		activity.appName = activity.webInfo.title;
		try {
			AdvInfo adv = activity.advInfo;
			// popupInterval counts minutes: if the last popup was stored at 10:00:00 with an
			// interval of 30, the ad is due only once now passes 10:30:00. The far-past default
			// makes the first run always due, and a stored value that fails to parse jumps
			// straight to the catch, skipping the wait.
			if (adv != null && format.parse(helper.getString("LastAdvPopupDate", "1900-01-01 00:00:00")).getTime()
					+ adv.popupInterval * 1000 * 60 < now.getTime()) {
				activity.handler.post(new HtmlAdSetupTask(this));
			} else {
				HtmlModeActivity.getReadyLatch().countDown();
			}
			HtmlModeActivity.getReadyLatch().await();
			if (HtmlModeActivity.isAdShown(activity)) {
				// The hide is scheduled displayTime milliseconds ahead. The time is saved only
				// when the ad really showed, so a skipped ad does not restart the interval.
				activity.handler.postDelayed(HtmlModeActivity.getHideAdTask(activity), adv.displayTime);
				helper.putString("LastAdvPopupDate", format.format(now));
			}
		} catch (Exception e) {
			ApiClient.log("HtmlLoadTask", e.toString());
		}
		// Posted outside the try, so the web screen is built even when parsing, waiting or the ad
		// step throws.
		activity.handler.post(new HtmlModeHolder(this));
	}
}
