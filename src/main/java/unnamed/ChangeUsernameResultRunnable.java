/*
 * Shows the message returned for a user name change as a short toast on the activity reached
 * through the task's click listener, with the text unchanged.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a user name change.
 */
final class ChangeUsernameResultRunnable implements Runnable {
	private ChangeUsernameTask task;
	private String message;

	ChangeUsernameResultRunnable(ChangeUsernameTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.clickListener.layout.activity, message, Toast.LENGTH_SHORT).show();
	}
}
