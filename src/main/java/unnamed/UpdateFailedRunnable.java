/*
 * Shows a short toast with the server's status message from the UpdateInfo, on the activity
 * reached through the check runnable's owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why no update is offered.
 */
final class UpdateFailedRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private UpdateInfo info;

	UpdateFailedRunnable(UpdateCheckRunnable owner, UpdateInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.adapter.activity, info.result.message, Toast.LENGTH_SHORT).show();
	}
}
