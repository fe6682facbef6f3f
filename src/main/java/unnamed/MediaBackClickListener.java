/*
 * Closes the media player activity when the view it is attached to is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.MediaPlayerActivity;

public final class MediaBackClickListener implements View.OnClickListener {
	
	private MediaPlayerActivity activity;

	public MediaBackClickListener(MediaPlayerActivity activity1) {
		this.activity	= activity1;
	}

	public final void onClick(View view) {
		activity.finish();
	}

}
