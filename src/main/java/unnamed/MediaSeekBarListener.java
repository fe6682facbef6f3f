/*
 * Seeks the player when the user drags the seek bar, mapping the bar position to a time in the
 * media; the tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client59.MediaPlayerActivity;

public final class MediaSeekBarListener implements
		android.widget.SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity activity1) {
		activity	= activity1;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress set from code, as ProgressUpdater does, arrives with fromUser false and is
		// ignored, so display updates never cause a seek.
		if(fromUser) {
			// The 1.0 forces floating division. With max 100, progress 25 and a 200000 ms
			// duration, this seeks to 50000 ms; integer division would give 0.
			MediaPlayerActivity.getPlayer(activity).seekTo((int) (1.0 * progress / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
