/*
 * Shows every cart group's rows as one flat list, reading the view's cartGroups afresh on each
 * call, so changes show after notifyDataSetChanged. A position is mapped to a group and row by
 * walking the groups in order. Each row is drawn in the system two-line layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client59.view.WeShopOrderCartView;

/**
 * The rows of the cart's groups in turn: each seller with its shipping, then its lines with
 * price and count.
 */
public final class CartHolder extends BaseAdapter {
	private final WeShopOrderCartView view;

	public CartHolder(WeShopOrderCartView view) {
		this.view = view;
	}

	@Override
	public final int getCount() {
		int count = 0;
		for (Object group : view.cartGroups) {
			// Each group is a List of rows, with the seller's row first; sizes 3 and 2 give 5
			// positions.
			count += ((List) group).size();
		}
		return count;
	}

	@Override
	public final Object getItem(int position) {
		// Positions are consumed group by group: with sizes 3 and 2, position 4 skips the first
		// group (4-3=1) and returns row 1 of the second. A position past the end gives null.
		for (Object group : view.cartGroups) {
			List rows = (List) group;
			if (position < rows.size()) {
				return rows.get(position);
			}
			position -= rows.size();
		}
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; only a missing one is inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(view.getActivity()).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		CartItemRow row = (CartItemRow) getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(row.title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(row.num == 0 ? (row.shippingTitle + " " + row.shippingText).trim()
				: row.skuText + "  " + view.getCurrencySymbol() + String.format("%.2f", row.price) + " × " + row.num);
		return convertView;
	}
}
