/*
 * Appends a successfully sent message to the history list. It first decides whether the new item
 * shows its time: the view's last-time string holds the previous message's time between calls, and
 * the item's time is blanked when it comes less than 20 minutes after that. The first append
 * creates a MessageHistoryAdapter and sets it on the ListView; later appends notify the adapter
 * and scroll to the last item. The message input is cleared last.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable implements Runnable {
	private MessageSendTask task;
	private MessageResult result;

	MessageAppendRunnable(MessageSendTask task, MessageResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		// 更改时间类型属性
		try {
			// With no earlier time, lastTime 0 makes the interval very large, so a first message
			// keeps its time.
			long lastTime = 0; // 代表是1970年时的时间戳
			if (WeShopMessageHistroyListView.getLastTime(this.task.presenter.historyView) != null 
					&& !WeShopMessageHistroyListView.getLastTime(this.task.presenter.historyView).equals("")) {
				lastTime = WeShopMessageHistroyListView.getDateFormat(this.task.presenter.historyView).parse(
						WeShopMessageHistroyListView.getLastTime(this.task.presenter.historyView)).getTime();
			}
			long currentTime = WeShopMessageHistroyListView.getDateFormat(this.task.presenter.historyView).parse(
					result.item.time).getTime();
			// 与最近的一条消息记录时间差
			long timeInterval = (currentTime - lastTime) / 1000 / 60;
			// 更改最近消息记录的时间属性
			WeShopMessageHistroyListView.setLastTime(this.task.presenter.historyView, result.item.time);
			// The interval is in whole minutes, so 19 min 59 s gives 19 and is blanked, while 20
			// minutes keeps the time. The last time was stored just before this, so it still holds
			// the real, unblanked time.
			if (timeInterval < 20) { // 如果时间差少于20分钟，那么不显示该项的时间
				result.item.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If parsing fails, the interval logic is skipped and the item is still appended with its
		// time unchanged.
		WeShopMessageHistroyListView.getMessages(this.task.presenter.historyView).add(result.item);
		if (this.task.presenter.historyView.adapter == null) {
			this.task.presenter.historyView.adapter = new MessageHistoryAdapter(
					this.task.presenter.historyView,
					WeShopMessageHistroyListView.getActivity(this.task.presenter.historyView), 
					WeShopMessageHistroyListView.getMessages(this.task.presenter.historyView));
			WeShopMessageHistroyListView.getListView(this.task.presenter.historyView).setAdapter(
					this.task.presenter.historyView.adapter);
		} else {
			this.task.presenter.historyView.adapter.notifyDataSetChanged();
			// Selecting index size − 1 brings the new message into view.
			WeShopMessageHistroyListView.getListView(this.task.presenter.historyView).setSelection(
					WeShopMessageHistroyListView.getMessages(this.task.presenter.historyView).size() - 1);
		}
		WeShopMessageHistroyListView.getMessageInput(this.task.presenter.historyView).setMessage("");
	}
}
