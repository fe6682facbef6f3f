/*
 * Fills a CListGridView grid with square image cells, one per entry item. A new cell is built only
 * when no recycled view is given. Each bind loads the entry image sized to the grid's cell size
 * and attaches a click listener that loads that entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.component.MyGridImageView;
import cn.ralrotra.client59.view.CListGridView;

import java.util.ArrayList;

public final class GridEntryAdapter extends BaseAdapter {
	/**
	 * 传入的父级体验图列表视图实例
	 */
	final CListGridView gridView;
	/**
	 * This is the list the grid returned at construction time; later reassignments on the grid are
	 * not picked up.
	 */
	ArrayList items;
	private BaseActivity activity;

	public GridEntryAdapter(CListGridView paramAnonymousCListGridView, BaseActivity paramAnonymousBaseActivity) {
		this.gridView = paramAnonymousCListGridView;
		this.items = CListGridView.getEntryItems(gridView);
		this.activity = paramAnonymousBaseActivity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

		MyGridImageView localGridImageView = null;
		// With no recycled view, a null entry returns null at once.
		if (paramView == null) {
			GridEntry localGridEntry = (GridEntry) this.items.get(paramInt);
			if (localGridEntry == null)
				return localGridImageView;
			// New cells are square, with each side equal to the grid's cell size, and the image is
			// centered unscaled.
			localGridImageView = new MyGridImageView(this.activity, true);
			localGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),
					CListGridView.getCellSize(gridView)));
			localGridImageView.setAdjustViewBounds(false);
			localGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			localGridImageView = (MyGridImageView) paramView;
		}

		// The entry is read again here because a recycled view skips the read above.
		GridEntry localGridEntry2 = (GridEntry) this.items.get(paramInt);
		// The same cell size is used for the URL request and for the loader's bounds, so the image
		// fits the cell.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrlForSize(this.activity, localGridEntry2.imageUrl,
				CListGridView.getCellSize(gridView)), localGridImageView, this.activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
		localGridImageView.setClickable(true);
		// The listener is replaced on every bind, so a recycled cell opens its current entry.
		localGridImageView.setOnClickListener(new GridEntryClickListener(this, localGridEntry2));
		return localGridImageView;

	}
}
