/*
 * Positive button of the download prompt, holding the address it was built with.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a confirmed download to the app that views its address.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private ContentShowDownloadListener listener;
	private String url;

	DownloadConfirmListener(ContentShowDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Starts a VIEW intent for the address from the view's context, so the system picks the
		// handling app. With none installed, startActivity throws ActivityNotFoundException.
		listener.view.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
