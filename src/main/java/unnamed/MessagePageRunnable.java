/*
 * Runs on the view's handler with either an error text or a result. An error, or a result whose
 * status failed, is shown through showMessage and addPage is skipped. Otherwise the times are
 * thinned out, and the items, the page numbers and the last message's time go to addPage.
 */
package unnamed;

import java.text.ParseException;

import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

/**
 * Shows a loaded page of the history: a message less than 20 minutes after the one before it
 * leaves its time out. A failure shows its message, and no more pages load.
 */
final class MessagePageRunnable implements Runnable {
	private final MessageLoadTask task;
	private final MessageResult result;
	private final String error;

	MessagePageRunnable(MessageLoadTask task, MessageResult result, String error) {
		this.task = task;
		this.result = result;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView view = task.view;
		// error is tested first because result is null whenever the load threw.
		if (error != null || !result.status.success) {
			WeShopMessageHistroyListView.showMessage(view, WeShopMessageHistroyListView.getActivity(view), error != null ? error : result.status.message);
			return;
		}
		String last = "";
		for (Object message : result.items) {
			MessageItem item = (MessageItem) message;
			String time = item.time;
			try {
				// Each message is compared with the unblanked time of the one just before it, not
				// with the last time shown. Times of 10:00, 10:15 and 10:30 hide both later times,
				// since each gap is 15 minutes. Integer division drops the remainder, so a gap of
				// 19m59s counts as 19.
				if (last.length() > 0 && (at(view, time) - at(view, last)) / 60000 < 20) {
					item.time = "";
				}
			} catch (ParseException e) {
				// An unparsable time keeps its text, and it still becomes the reference for the
				// next message.
				e.printStackTrace();
			}
			last = time;
		}
		// last is the final message's original time, or "" when the page has no messages.
		WeShopMessageHistroyListView.addPage(view, result.items, result.pageIndex, result.pageCount, last);
	}

	private static long at(WeShopMessageHistroyListView view, String time) throws ParseException {
		// Every time is parsed with the view's shared date format.
		return WeShopMessageHistroyListView.getDateFormat(view).parse(time).getTime();
	}
}
