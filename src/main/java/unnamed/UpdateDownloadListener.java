/*
 * On click, goes back through the dialog runnable, the check runnable and the click listener to
 * the adapter's activity. It then starts an ACTION_VIEW intent for the download address and leaves
 * the choice of app to the system.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the new version's download address.
 */
final class UpdateDownloadListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable owner;

	UpdateDownloadListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.downloadUrl)));
	}
}
