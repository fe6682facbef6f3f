/*
 * Image-list adapter for a CListGridView. It builds or recycles a square MyGridImageView per
 * GridCellItem, loads each item's image at the grid's cell size, and attaches a
 * GridImageClickListener holding that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.component.MyGridImageView;
import cn.ralrotra.client59.view.CListGridView;

import java.util.ArrayList;

/**
 * 宫格视图的图像列表模式数据适配器
 */
public final class GridImageAdapter extends BaseAdapter {
	/**
	 * This is the list taken from the grid at construction.
	 */
	ArrayList items;
	/**
	 * 传入的父级体验图列表视图实例
	 */
	private CListGridView gridView;
	/**
	 * 当前的Activity
	 */
	BaseActivity activity;

	public GridImageAdapter(CListGridView paramAnonymousCListGridView, BaseActivity paramAnonymousBaseActivity) {
		this.gridView = paramAnonymousCListGridView;
		this.items = CListGridView.getImageItems(this.gridView);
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
		// The item is read before the recycle check; only a missing recycled view makes a null
		// item return null.
		GridCellItem localGridCellItem = (GridCellItem) this.items.get(paramInt);
		if (paramView == null) {
			if (localGridCellItem == null)
				return localGridImageView;
			// New cells are squares of the grid's cell size on each side.
			localGridImageView = new MyGridImageView(this.activity, true);
			localGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),
					CListGridView.getCellSize(gridView)));
			localGridImageView.setAdjustViewBounds(false);
		} else {
			localGridImageView = (MyGridImageView) paramView;
		}

		// Width and height both use the cell size, both for the URL and for the loader's target
		// size.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localGridCellItem.imageUrl,
				CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), localGridImageView, this.activity.defaultImage,
				CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
		localGridImageView.setClickable(true);
		// A fresh listener on each bind ties the cell to its current item.
		localGridImageView.setOnClickListener(new GridImageClickListener(this, localGridCellItem));
		return localGridImageView;

	}
}
