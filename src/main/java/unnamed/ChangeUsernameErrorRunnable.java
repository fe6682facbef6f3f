/*
 * Posted after a user name change request fails to reach the server. It shows the network error
 * string as a short toast on the activity behind the task's click listener; the exception's text
 * is not shown.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.R;

/**
 * Reports a user name change that could not reach the server.
 */
final class ChangeUsernameErrorRunnable implements Runnable {
	private ChangeUsernameTask task;

	ChangeUsernameErrorRunnable(ChangeUsernameTask task, Exception e) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.clickListener.layout.activity, R.string.network_connect_invalid, Toast.LENGTH_SHORT).show();
	}
}
