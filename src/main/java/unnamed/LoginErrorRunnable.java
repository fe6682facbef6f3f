/*
 * Runs on the UI thread because a Toast needs a thread with a Looper. It shows the network error
 * text; the exception is accepted but not kept.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.R;

/**
 * UI-thread step after a log-in that could not reach the server.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;

	LoginErrorRunnable(LoginTask task, Exception e) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.clickListener.layout.activity, R.string.network_connect_invalid, Toast.LENGTH_SHORT).show();
	}
}
