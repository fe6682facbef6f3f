/*
 * Handles a click on a grid entry image by reloading the grid filtered to that entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.CListGridView;

/**
 * 宫格内体验图被点击的事件处理
 */
final class GridEntryClickListener implements View.OnClickListener {
	private GridEntryAdapter adapter;
	private GridEntry item;

	GridEntryClickListener(GridEntryAdapter adapter, GridEntry item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The order matters: page 1, entry id and loading flag are set, then the dialog is shown,
		// and only then does the load thread start and read them.
		CListGridView.setPage(this.adapter.gridView, 1);
		CListGridView.getQuery(this.adapter.gridView).entryId = this.item.entryId;
		CListGridView.setLoading(this.adapter.gridView, true);
		CListGridView.getLoadingDialog(this.adapter.gridView).show();
		new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
	}
}
