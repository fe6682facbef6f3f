/*
 * Checks that the viewer's image can be fetched and decoded before showing it. The constructor
 * builds the address once, through ApiClient.getImageUrl with both sizes 0. The action rows are
 * hidden before the background fetch. Afterwards, either the web view loads that same address, or
 * the rows come back so the user can try again or go home.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client59.ImageViewerActivity;

/**
 * Fetches the viewer's image from the server's image address; when it comes, the web view shows
 * it, and when it does not, the rows to load it again or go home show.
 */
public final class ImageActionTask extends AsyncTask<Object, Object, Boolean> {
	private ImageViewerActivity activity;
	private String url;

	public ImageActionTask(ImageViewerActivity activity, String source) {
		this.activity = activity;
		url = ApiClient.getImageUrl(activity, source, 0, 0);
	}

	@Override
	protected final void onPreExecute() {
		activity.actionList.setVisibility(View.GONE);
	}

	@Override
	protected final Boolean doInBackground(Object... params) {
		try {
			// Only the success of the decode is kept; the bitmap itself is dropped. Bytes that are
			// not an image give null and count as a failure without an exception.
			return HttpHelper.loadBitmap(activity, url) != null;
		} catch (Exception e) {
			ApiClient.log("ImageActionTask", url + ": " + e);
			return false;
		}
	}

	@Override
	protected final void onPostExecute(Boolean loaded) {
		if (loaded) {
			// The web view fetches the address again itself; the check above does not hand it the
			// bytes.
			activity.webView.loadUrl(url);
		} else {
			activity.actionList.setVisibility(View.VISIBLE);
		}
	}
}
