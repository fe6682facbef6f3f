/*
 * Shows the server's status message through the logistic view's showMessage when a logistic
 * request fails; it reads the response kept by the parent LogisticParseRunnable.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopLogisticView;

final class LogisticEmptyRunnable implements Runnable {
	private LogisticParseRunnable parent;
	
	LogisticEmptyRunnable(LogisticParseRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		WeShopLogisticView.showMessage(this.parent.task.parentListener.view, 
				WeShopLogisticView.getActivity(this.parent.task.parentListener.view),
				this.parent.response.status.message);
	}
}
