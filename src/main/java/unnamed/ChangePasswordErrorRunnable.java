/*
 * Posted after a password change request fails to reach the server. It shows the network error
 * string as a short toast on the activity behind the task's click listener; the exception's text
 * is not shown.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.R;

/**
 * Reports a password change that could not reach the server.
 */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordTask task;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception e) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.clickListener.layout.activity, R.string.network_connect_invalid, Toast.LENGTH_SHORT).show();
	}
}
