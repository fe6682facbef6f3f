/*
 * Click handler for the send button. It reads the history view's message input and starts a
 * MessageSendTask thread, which reaches the view again through this object's historyView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

/**
 * The send button: a message with text goes out in the background, once the user is logged in.
 */
public final class MessageHistoryPresenter implements View.OnClickListener {
	/**
	 * Package-private, so the send task and its failure runnable reach the view through
	 * task.presenter.
	 */
	final WeShopMessageHistroyListView historyView;

	public MessageHistoryPresenter(WeShopMessageHistroyListView historyView) {
		this.historyView = historyView;
	}

	@Override
	public final void onClick(View v) {
		// Because && stops at the first false, blank text never reaches checkLogin.
		if (WeShopMessageHistroyListView.getMessageInput(historyView).getMessage().trim().length() > 0
				&& CommonUtils.checkLogin(WeShopMessageHistroyListView.getActivity(historyView))) {
			new Thread(new MessageSendTask(this)).start();
		}
	}
}
