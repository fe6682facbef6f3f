/*
 * Built by UpdateCheckRunnable with the text and the download address. Its dialog's download
 * button goes to UpdateDownloadListener, which reads downloadUrl back through this object; cancel
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;

/**
 * Shows the newer version; its download button opens the download address.
 */
final class UpdateDialogRunnable implements Runnable {
	final UpdateCheckRunnable owner;
	private String text;
	/**
	 * Package-visible so that UpdateDownloadListener can read it.
	 */
	final String downloadUrl;

	UpdateDialogRunnable(UpdateCheckRunnable owner, String text, String downloadUrl) {
		this.owner = owner;
		this.text = text;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		// The activity is reached through owner, the check runnable, then its owner, the click
		// listener's adapter.
		new AlertDialog.Builder(owner.owner.adapter.activity).setTitle(R.string.option_update).setMessage(text)
				.setPositiveButton(R.string.update_download, new UpdateDownloadListener(this))
				.setNegativeButton(R.string.btn_title_cancel, null).show();
	}
}
