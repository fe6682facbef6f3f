/*
 * Makes CListBaseView a three-column grid of square pictures, each a third of the screen wide,
 * with a bar of category cells above it when the list has categories. adapter picks
 * GridEntryAdapter when there are entries but no cells, and GridImageAdapter otherwise; both reach
 * the data through the static accessors. The selected action decides which category's list shows,
 * and reload fetches its first page. query.entryId narrows a load to one entry.
 */
package cn.ralrotra.client59.view;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import unnamed.ActionItem;
import unnamed.CategoryAdapter;
import unnamed.GridEntryAdapter;
import unnamed.GridImageAdapter;
import unnamed.ListInfo;

/**
 * A grid of square pictures: the list's cells, or its entry images, one of which shows the cells
 * of that entry. A bar of the list's categories above switches the grid to a category's list.
 */
public final class CListGridView extends CListBaseView {
	private final Query query = new Query();
	private ArrayList categories;
	private CategoryAdapter categoryAdapter;

	public CListGridView(Context context) {
		super(context, 3, 0, 1 / 3F, 1);
	}

	@Override
	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		// categories is set before super.init, because that call shows the first page;
		// categoryAdapter is still null then, which show allows for.
		categories = info.categories;
		super.init(activity, item, info);
		if (categories.size() > 0) {
			GridView bar = new GridView(activity);
			// One column per category, so all categories sit in a single row.
			bar.setNumColumns(categories.size());
			categoryAdapter = new CategoryAdapter(this, categories);
			bar.setAdapter(categoryAdapter);
			addView(bar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	BaseAdapter adapter() {
		// With no cells but some entries, the grid shows entry images; otherwise it shows cells,
		// even when both are empty.
		return items.isEmpty() && entries.size() > 0 ? new GridEntryAdapter(this, activity) : new GridImageAdapter(this, activity);
	}

	@Override
	void show() {
		super.show();
		if (categoryAdapter != null) {
			categoryAdapter.notifyDataSetChanged();
		}
	}

	@Override
	String param() {
		// An entryId of 12 adds "&entryId=12" to the load; an empty id adds nothing.
		return query.entryId.length() > 0 ? "&entryId=" + query.entryId : "";
	}

	public static ArrayList getImageItems(CListGridView view) {
		return view.items;
	}

	public static ArrayList getEntryItems(CListGridView view) {
		return view.entries;
	}

	public static int getCellSize(CListGridView view) {
		return view.imageWidth;
	}

	public static Context getOwnerContext(CListGridView view) {
		return view.activity;
	}

	/**
	 * The category whose list shows, found by its address; -1 for none.
	 */
	public static int getSelectedIndex(CListGridView view) {
		// Matches on apiPath, so when two categories share a path the first is selected.
		for (int i = 0; i < view.categories.size(); i++) {
			if (((ActionItem) view.categories.get(i)).apiPath.equals(view.action.apiPath)) {
				return i;
			}
		}
		return -1;
	}

	public static void setSelectedAction(CListGridView view, ActionItem item) {
		view.action = item;
	}

	/**
	 * Loads the first page of the selected category's list, for all its entries.
	 */
	public static void reload(CListGridView view) {
		view.page = 1;
		view.query.entryId = "";
		// loading is set before the thread starts, so onScroll cannot start a second load
		// meanwhile.
		view.loading = true;
		view.loadingDialog.show();
		new Thread(getLoadTask(view)).start();
	}

	public static Query getQuery(CListGridView view) {
		return view.query;
	}

	/**
	 * What the grid's list is narrowed to: the entry whose cells show ("" for all).
	 */
	public static final class Query {
		public String entryId = "";
	}
}
