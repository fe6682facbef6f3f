/*
 * Shows a short toast with the network error string; the exception passed in is not kept, so its
 * details are never shown.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.R;

/**
 * Reports an update check that could not reach the server.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable owner;

	UpdateErrorRunnable(UpdateCheckRunnable owner, Exception e) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.adapter.activity, R.string.network_connect_invalid, Toast.LENGTH_SHORT).show();
	}
}
