/*
 * A two-column grid in list_grid_item cells, each picture half the screen width and as high as it
 * is wide.
 */
package cn.ralrotra.client59.view;

import android.content.Context;

import cn.ralrotra.client59.R;

/**
 * A grid of two columns: each cell's picture with its title below, highlighted while touched.
 */
public final class CListGridImgTxtView extends CListBaseView {
	public CListGridImgTxtView(Context context) {
		super(context, 2, R.layout.list_grid_item, 0.5F, 1);
	}
}
