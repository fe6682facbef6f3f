/*
 * Posted to the share activity's handler when ShareTask throws; it shows the exception's message
 * through ShareActivity.showMessage.
 */
package unnamed;

import cn.ralrotra.client59.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	
	private ShareTask task;
	private Exception exception;
	
	ShareErrorRunnable(ShareTask aTask, Exception aException) {
		task = aTask;
		exception = aException;
	}
	
	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, exception.getMessage());
	}
}
