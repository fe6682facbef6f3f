/*
 * Hides the controls on a timer: the constructor schedules the first hide 3 seconds out. Each
 * handleTouch shows the controls again and moves the hide to 3 seconds after that touch. The
 * object itself is the runnable posted on the controls view, which is what lets removeCallbacks
 * find the pending hide.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.ImageViewerActivity;

/**
 * The image viewer's close and refresh buttons: a touch shows them, and they hide again a few
 * seconds after the last touch; refresh reloads the image.
 */
public final class ImageViewerControls implements Runnable {
	private static final long SHOW_MILLIS = 3000;
	private ImageViewerActivity activity;
	private View controls;

	public ImageViewerControls(ImageViewerActivity activity, View controls) {
		this.activity = activity;
		this.controls = controls;
		controls.postDelayed(this, SHOW_MILLIS);
	}

	public void handleTouch() {
		controls.setVisibility(View.VISIBLE);
		// Without removing the pending hide, an earlier timer would hide the controls less than 3
		// seconds after the latest touch.
		controls.removeCallbacks(this);
		controls.postDelayed(this, SHOW_MILLIS);
	}

	public void handleClick() {
		activity.webView.reload();
	}

	@Override
	public void run() {
		controls.setVisibility(View.GONE);
	}
}
