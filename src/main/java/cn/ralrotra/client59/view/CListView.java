/*
 * A one-column list in list_item rows, with square pictures a fifth of the screen width.
 */
package cn.ralrotra.client59.view;

import android.content.Context;

import cn.ralrotra.client59.R;

/**
 * A plain list: a row for each cell, a small square picture beside its title and text.
 */
public final class CListView extends CListBaseView {
	public CListView(Context context) {
		super(context, 1, R.layout.list_item, 0.2F, 1);
	}
}
