/*
 * Negative button of the download prompt. It only dismisses the dialog and does not keep the
 * listener passed in.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Declines a download.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(ContentShowDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
