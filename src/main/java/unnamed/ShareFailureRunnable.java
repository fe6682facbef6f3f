/*
 * Shows the share result's status message through ShareActivity.showMessage, passing the
 * listener's activity as both the first and the second argument.
 */
package unnamed;

import cn.ralrotra.client59.ShareActivity;

final class ShareFailureRunnable implements Runnable {
	
	private ShareTask task;
	
	ShareFailureRunnable(ShareTask aTask) {
		task = aTask;
	}
	
	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResult(task.listener.activity).statusInfo.message);
	}
}
