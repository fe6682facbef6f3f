/*
 * A one-column list with pictures the full screen width and half as high, in list_full_item cells.
 */
package cn.ralrotra.client59.view;

import android.content.Context;

import cn.ralrotra.client59.R;

/**
 * A list of full-width pictures, each with its title and text below.
 */
public final class CListFullView extends CListBaseView {
	public CListFullView(Context context) {
		super(context, 1, R.layout.list_full_item, 1, 0.5F);
	}
}
