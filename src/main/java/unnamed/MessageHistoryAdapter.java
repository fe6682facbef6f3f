/*
 * A list adapter over a messages list held by reference. getView reuses the recycled row or
 * inflates message_item, then fills its time and text from the MessageItem at that position. The
 * time line is hidden when the time is empty, which is how the times that MessagePageRunnable
 * blanks disappear from the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopMessageHistroyListView;

/**
 * One row a message: its time, when it has one, above its sender and text.
 */
public final class MessageHistoryAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList messages;

	public MessageHistoryAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
		this.activity = activity;
		this.messages = messages;
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions serve as ids, so an id names a row slot rather than a message.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep no holder, so both text views are looked up again on every call.
		View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.message_item, parent, false);
		MessageItem message = (MessageItem) messages.get(position);
		TextView time = (TextView) row.findViewById(R.id.message_time);
		time.setText(message.time);
		time.setVisibility(message.time.length() > 0 ? View.VISIBLE : View.GONE);
		((TextView) row.findViewById(R.id.message_text)).setText(message.sender + "：" + message.content);
		return row;
	}
}
