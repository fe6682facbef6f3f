/*
 * Feeds a list of LogisticEntry objects to a ListView as item_logistic rows. Rows are reused
 * through a LogisticViewHolder stored as the view's tag. Position 0 is drawn in the selected
 * background with white text, and every other row uses the unselected background with a dark gray.
 * Each row shows the entry's day label, hidden when empty, a time cut out of the entry's
 * timestamp, and the content. setItems only swaps the list, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流ListView的适配器
 */
public final class LogisticAdapter extends BaseAdapter {
	private WeShopLogisticView view;
	
	/**
	 * Elements must be LogisticEntry, because getView casts each one.
	 */
	private List items;
	private BaseActivity activity; 
	private LayoutInflater inflater;

	public LogisticAdapter(
			WeShopLogisticView view, 
			BaseActivity activity, List items) {
		super();
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}
	
	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticViewHolder holder;
		// A new row is inflated when there is none to reuse or the reused one carries no holder
		// tag, so the cast in the else branch only sees rows built here.
		if (convertView == null || convertView.getTag() == null) {
			holder = new LogisticViewHolder(this.view);
			convertView = inflater.inflate(R.layout.item_logistic, null);
			holder.dayLabel = (TextView) convertView
					.findViewById(R.id.list_items_friend_dynamic_time);
			holder.timeLabel = (TextView) convertView
					.findViewById(R.id.logistic_item_time);
			holder.contentLabel = (TextView) convertView
					.findViewById(R.id.logistic_item_content);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.logistic_item_container);
			convertView.setTag(holder);
		} else {
			holder = (LogisticViewHolder) convertView.getTag();
		}
		
		// 第一项使用高亮背景和白色文字
		if (position == 0) {
			holder.container.setBackgroundResource(R.drawable.logistic_item_background_selected);
			holder.timeLabel.setTextColor(this.view.getResources().getColor(android.R.color.white));
			holder.contentLabel.setTextColor(this.view.getResources().getColor(android.R.color.white));
		} else {
			// Every style is set in both branches because a recycled row may still carry the
			// highlighted look from position 0.
			holder.container.setBackgroundResource(R.drawable.logistic_item_background_unselected);
			holder.timeLabel.setTextColor(Color.parseColor("#444649"));
			holder.contentLabel.setTextColor(Color.parseColor("#444649"));
		}
		
		// The time label below shows the text between the first space and the last colon of time,
		// so a value shaped "yyyy-MM-dd HH:mm:ss" shows "HH:mm".
		LogisticEntry entry = (LogisticEntry) items.get(position);
		if (entry.dayLabel.equals("")) {
			// LogisticParseRunnable gives same-day entries an empty label, so only the first row
			// of each day shows the day header.
			holder.dayLabel.setVisibility(View.GONE);
		} else {
			holder.dayLabel.setVisibility(View.VISIBLE);
			holder.dayLabel.setText(entry.dayLabel);
		}
		// 显示时间
		holder.timeLabel.setText(entry.time.substring(
				entry.time.indexOf(" ") + 1,	entry.time.lastIndexOf(":")));
		// 显示物流内容
		holder.contentLabel.setText(entry.content);
		
		return convertView;
	}
}
