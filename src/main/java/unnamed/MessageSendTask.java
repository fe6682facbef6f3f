/*
 * Sends the typed message to the server and passes the parsed MessageResult to the history view's
 * handler. A true status posts MessageAppendRunnable and a false one posts
 * MessageSendFailureRunnable. Exceptions are only printed, so nothing is posted for them.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * 向服务器发送一条消息
 */
public final class MessageSendTask implements Runnable {
	final MessageHistoryPresenter presenter;

	public MessageSendTask(MessageHistoryPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void run() {
		try {
			final BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.presenter.historyView);
			// The target's params string is placed right after '?' as the leading query
			// parameters, so it must already be in key=value form.
			String condition = WeShopMessageHistroyListView.getTarget(this.presenter.historyView).params;
			String messageText = WeShopMessageHistroyListView.getMessageInput(this.presenter.historyView).getMessage();
			// The message text is URL-encoded with the single-argument URLEncoder.encode, which
			// uses the platform default charset; the other values are appended as they are.
			String url = AppConfig.getServerUrl(activity, "") 
					+ "/weshop/user/WsMsgAdd." 
					+ AppConfig.pageExtension + "?"
					+ condition
					+ "&Msg=" + URLEncoder.encode(messageText)
					+ AppConfig.getCommonParams(activity);
			MessageResult result = new MessageResult(HttpHelper.request(activity, url, 0, true, false));
			if (result.status.success) {
				WeShopMessageHistroyListView.getHandler(this.presenter.historyView).post(
						new MessageAppendRunnable(this, result));
			} else {
				WeShopMessageHistroyListView.getHandler(this.presenter.historyView).post(
						new MessageSendFailureRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
