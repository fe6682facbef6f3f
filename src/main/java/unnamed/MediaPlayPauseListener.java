/*
 * Toggles playback from a single button, choosing the action by whether the player is playing at
 * the moment of the tap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.MediaPlayerActivity;
import cn.ralrotra.client59.R;

public final class MediaPlayPauseListener implements View.OnClickListener {
	
	private MediaPlayerActivity activity;

	public MediaPlayPauseListener(MediaPlayerActivity activity1) {
		this.activity	= activity1;
	}
	
	public final void onClick(View view) {
		// The icon shows what the next tap will do. Pausing shows the play icon, and starting
		// shows the pause icon.
		if(MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.button_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		}
		else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.button_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}

}
