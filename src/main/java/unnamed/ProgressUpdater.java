/*
 * Refreshes the time label and seek bar from the player's position, but only while it is playing,
 * so a paused player keeps its last display.
 */
package unnamed;

import cn.ralrotra.client59.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	
	private ProgressTick	tick;

	ProgressUpdater(ProgressTick progressTick) {
		this.tick	= progressTick;
	}

	public final void run() {
		if (MediaPlayerActivity.getPlayer(tick.listener.activity).isPlaying()) {
			float pos = MediaPlayerActivity.getPlayer(tick.listener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(tick.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(tick.listener.activity).setText(MediaPlayerActivity.formatTime((int)pos) + " / "
					+ MediaPlayerActivity.formatTime(duration));
			// pos is a float, so the ratio is not cut to 0 by integer division. At 30000 of 120000
			// ms with max 100, the bar is set to 25.
			MediaPlayerActivity.getSeekBar(tick.listener.activity).setProgress((int) (pos / duration * MediaPlayerActivity.getSeekBar(tick.listener.activity).getMax()));
		}
	}
}
