/*
 * Handles a click on a category label. It records the clicked item as the grid's selected action,
 * then reloads the grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.CListGridView;

/**
 * 处理分类按钮被点击时的事件
 */
final class CategoryClickListener implements View.OnClickListener {
	private CategoryAdapter adapter;
	private ActionItem item;

	CategoryClickListener(CategoryAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The selection must be stored before the reload, so the reload sees the new item.
		CListGridView.setSelectedAction(this.adapter.gridView, this.item);
		CListGridView.reload(this.adapter.gridView);
	}
}
