/*
 * Feeds category buttons to a CListGridView grid. Each cell is inflated once from the category
 * layout, and its label and icon are cached in a CategoryViewHolder kept as the view's tag, so
 * recycled cells are only refilled. The grid's selected index sets the label color. The item's
 * action type picks the icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CListGridView;

import java.util.ArrayList;

/**
 * 分类按钮管理适配器
 */
public final class CategoryAdapter extends BaseAdapter {
	/**
	 * 父级的宫格视图实例
	 */
	final CListGridView gridView;
	/**
	 * 按钮信息列表
	 */
	private ArrayList items;
	/**
	 * 当前界面的用户界面布局装入器
	 */
	private LayoutInflater inflater;

	public CategoryAdapter(CListGridView paramCListGridView, ArrayList paramArrayList) {
		this.gridView = paramCListGridView;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) CListGridView.getOwnerContext(paramCListGridView).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE));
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

		// Elements must be ActionItem objects or null; any other type makes this cast throw.
		ActionItem localActionItem = (ActionItem) this.items.get(paramInt);
		CategoryViewHolder localCategoryViewHolder = null;
		// A null item skips all binding and returns the recycled view as given, which may itself
		// be null.
		if (localActionItem != null) {
			// A recycled view without a tag is treated like no view and replaced by a fresh
			// inflation.
			if ((paramView != null) && (paramView.getTag() != null)) {
				localCategoryViewHolder = (CategoryViewHolder) paramView.getTag();
			} else {
				localCategoryViewHolder = new CategoryViewHolder(this);
				paramView = inflater.inflate(R.layout.category, null);
				localCategoryViewHolder.label = ((TextView) paramView.findViewById(R.id.label));
				localCategoryViewHolder.icon = ((ImageView) paramView.findViewById(R.id.icon));
				paramView.setTag(localCategoryViewHolder);
			}
			if (CListGridView.getSelectedIndex(gridView) == paramInt)
				localCategoryViewHolder.label.setTextColor(gridView.getResources().getColor(R.color.primary_text_selected));
			else
				localCategoryViewHolder.label.setTextColor(gridView.getResources().getColor(R.color.primary_text));
			// Only types 10 and 11 set an icon; for any other type a recycled cell keeps the icon
			// it showed last.
			if (localActionItem.actionType == 10)
				localCategoryViewHolder.icon.setImageResource(R.drawable.button_list);
			else if (localActionItem.actionType == 11)
				localCategoryViewHolder.icon.setImageResource(R.drawable.button_grid);
			localCategoryViewHolder.label.setText(localActionItem.title);
			// A new listener is made on each bind, so a recycled label always acts on the item now
			// at this position.
			localCategoryViewHolder.label.setOnClickListener(new CategoryClickListener(this, localActionItem));

		}
		return paramView;

	}
}
