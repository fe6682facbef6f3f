/*
 * Intercepts web view download requests and asks the user to confirm in a dialog. The confirm
 * listener receives this listener and the URL, and the cancel listener receives only this
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client59.view.ContentShowView;

public final class ContentShowDownloadListener implements
		DownloadListener {

	final ContentShowView view;

	public ContentShowDownloadListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// AlertDialog.Builder needs an activity context to show, so the view's context must be an
		// Activity.
		new AlertDialog.Builder(this.view.context)
				.setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title)
				.setMessage(this.view.context.getString(R.string.download_confirm_message))
				.setPositiveButton(R.string.download_ok, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();

	}
	
}
