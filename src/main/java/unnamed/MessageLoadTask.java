/*
 * Runs off the UI thread. It requests page getPageIndex + 1 for the target's params and always
 * posts the result, or the error text, through the view's handler to MessagePageRunnable.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

/**
 * Loads the history's next older page, 10 messages, in the background.
 */
public final class MessageLoadTask implements Runnable {
	final WeShopMessageHistroyListView view;

	public MessageLoadTask(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		MessageResult result = null;
		String error = null;
		try {
			result = ApiClient.loadMessages(WeShopMessageHistroyListView.getActivity(view), WeShopMessageHistroyListView.getTarget(view).params,
					WeShopMessageHistroyListView.getPageIndex(view) + 1, 10);
		} catch (Exception e) {
			// String.valueOf turns a null message into "null", so error is never null after an
			// exception and the runnable never reads the null result.
			error = String.valueOf(e.getMessage());
		}
		WeShopMessageHistroyListView.getHandler(view).post(new MessagePageRunnable(this, result, error));
	}
}
