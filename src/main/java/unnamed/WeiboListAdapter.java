/*
 * Feeds a list view from one mixed list of WeiboItem rows and LoadMoreItem markers, drawing both
 * kinds in the platform's two-line item layout. The adapter does not fetch pages; code that owns
 * it adds rows to the public list and refreshes the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of one of a weibo's lists: who wrote each and when above what, and a load-more row last
 * while more pages follow.
 */
public final class WeiboListAdapter extends BaseAdapter {
	/**
	 * Raw list holding WeiboItem and LoadMoreItem objects alike; getView casts each entry by its
	 * type, so an entry of any other class fails there with a ClassCastException.
	 */
	public ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public WeiboListAdapter(Context context, String loadMore) {
		inflater = LayoutInflater.from(context);
		// The list starts with the load-more row alone, so getCount is 1 before any rows are
		// added.
		items.add(new LoadMoreItem(loadMore));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled view is reused whatever kind of row it showed before, which works because
			// both branches below set both text views.
			view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		TextView first = (TextView) view.findViewById(android.R.id.text1);
		TextView second = (TextView) view.findViewById(android.R.id.text2);
		if (items.get(i) instanceof LoadMoreItem) {
			first.setText(((LoadMoreItem) items.get(i)).label);
			// Clearing the second line keeps a recycled view from still showing an earlier row's
			// content.
			second.setText("");
		} else {
			WeiboItem item = (WeiboItem) items.get(i);
			// Writer and time share the first line, joined by two spaces; the content takes the
			// second.
			first.setText(item.name + "  " + item.time);
			second.setText(item.content);
		}
		return view;
	}
}
