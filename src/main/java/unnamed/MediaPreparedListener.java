/*
 * Runs once the player is prepared. It hides the loading view, shows the time view, sets the title
 * text and starts playback. It then schedules a ProgressTick every second, first after one second,
 * to keep the time and seek bar current.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client59.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	
	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity activity1) {
		this.activity	= activity1;
	}

	public final void onPrepared(MediaPlayer mediaplayer) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		mediaplayer.start();
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTick(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}

}
