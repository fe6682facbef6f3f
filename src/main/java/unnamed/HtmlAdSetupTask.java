/*
 * Builds an ImageView on the task's activity, adds it to the ad container and starts an
 * IconLoadTask for it. This touches views, so it must run on the UI thread.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client59.HtmlModeActivity;

/**
 * Puts the ad icon into the HTML mode's ad container and loads it.
 */
final class HtmlAdSetupTask implements Runnable {
	private HtmlLoadTask task;

	HtmlAdSetupTask(HtmlLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		ImageView icon = new ImageView(task.activity);
		HtmlModeActivity.getAdContainer(task.activity).addView(icon);
		// The activity fills both of the first two constructor slots; the only parameter is
		// advInfo's iconUrl, with advInfo's actionItems as the entries.
		new IconLoadTask(task.activity, task.activity, icon, task.activity.advInfo.actionItems).execute((Object[]) new String[] { task.activity.advInfo.iconUrl });
	}
}
