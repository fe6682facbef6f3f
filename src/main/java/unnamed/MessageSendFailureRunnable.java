/*
 * Holds the send task and its result. run reaches the history view through task.presenter and
 * passes the view, its activity and the result's status message to showMessage.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

/**
 * Posted only when sending failed. Shows the server's status message on the UI thread.
 */
final class MessageSendFailureRunnable implements Runnable {
	private MessageSendTask task;
	private MessageResult result;

	MessageSendFailureRunnable(MessageSendTask task, MessageResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(this.task.presenter.historyView, 
				WeShopMessageHistroyListView.getActivity(this.task.presenter.historyView),
				result.status.message);
	}
}
