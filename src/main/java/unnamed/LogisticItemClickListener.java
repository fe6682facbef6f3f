/*
 * Marks the clicked action item as the only selected one and redraws the item bar with showItems
 * so the new selection shows. It then starts LogisticLoadTask on a new thread, which loads data
 * using this item's params. Every element of items is cast to ActionItem.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流选项item的点击监听器
 */
public final class LogisticItemClickListener implements View.OnClickListener {
	final WeShopLogisticView view;
	final ActionItem item;
	private List items;

	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
		this.view = view;
		this.items = items;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < items.size(); i++) {
			((ActionItem) items.get(i)).selected = false;
		}
		this.item.selected = true;
		// 刷新选中状态
		this.view.showItems(items, WeShopLogisticView.getItemLayout(this.view));
		new Thread(new LogisticLoadTask(this)).start();
	}
}
