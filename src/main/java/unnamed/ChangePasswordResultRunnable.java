/*
 * Shows the message returned for a password change as a short toast on the activity reached
 * through the task's click listener, with the text unchanged.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class ChangePasswordResultRunnable implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.clickListener.layout.activity, message, Toast.LENGTH_SHORT).show();
	}
}
