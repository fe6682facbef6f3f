/*
 * getView is final, so every row a subclass builds passes through the end-of-list check. The items
 * list passed to the constructor is not kept here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;

/**
 * A paged list's adapter: each row comes from getItemView, and showing the last row asks the
 * callback for the next page.
 */
public abstract class ListAdapterBase extends BaseAdapter {
	private final ListCallback callback;

	public ListAdapterBase(BaseActivity activity, ListCallback callback, ArrayList items) {
		this.callback = callback;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = getItemView(position, convertView, parent);
		// This fires every time the last position is drawn, redraws included, so the callback must
		// ignore repeats while a page loads. With 20 rows, drawing position 19 asks for more.
		if (callback != null && position == getCount() - 1) {
			callback.onLoadMore();
		}
		return view;
	}
}
