/*
 * Shows a short network-error toast over the refreshing view's activity; nothing on the page is
 * cleared or reloaded.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.R;

/**
 * Reports a home page that could not be read again; the page keeps what it shows.
 */
final class PersonalCenterErrorRunnable implements Runnable {
	private PersonalCenterRefreshRunnable runnable;

	PersonalCenterErrorRunnable(PersonalCenterRefreshRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void run() {
		Toast.makeText(runnable.view.getActivity(), R.string.network_connect_invalid, Toast.LENGTH_SHORT).show();
	}
}
