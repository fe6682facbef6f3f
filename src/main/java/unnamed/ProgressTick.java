/*
 * Runs on the scheduler's thread each second and posts a ProgressUpdater to the activity's
 * handler, so the views are changed on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client59.MediaPlayerActivity;

final class ProgressTick implements Runnable {
	
	final MediaPreparedListener listener;

	ProgressTick(MediaPreparedListener mediaPreparedListener) {
		this.listener	= mediaPreparedListener;
	}

	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdater(this));
	}
}
