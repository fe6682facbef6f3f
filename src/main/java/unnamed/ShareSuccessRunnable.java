package unnamed;

import cn.ralrotra.client59.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	
	private ShareTask task;
	
	ShareSuccessRunnable(ShareTask aTask) {
		task = aTask;
	}
	
	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResult(task.listener.activity).statusInfo.message);
	}
}
