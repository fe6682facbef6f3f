/*
 * Shows a paged server list in a ListView or a GridView, chosen by the column count; the
 * subclasses fix only columns, cell layout and picture size. create picks the view for the
 * action's list type and calls init, which builds the list and shows the first page's ListInfo
 * through showPage. Scrolling to the last cell raises page, sets loading and runs ListLoadTask on
 * a new thread. That task reads the page and param through the static accessors, and its result
 * comes back through showPage, which clears loading. items holds the cells across all loaded
 * pages, entries the list's entries.
 */
package cn.ralrotra.client59.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;
import unnamed.GridCellItem;
import unnamed.ListInfo;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.LoadingDialog;

/**
 * A list's cells in a list or a grid: the next page loads when the last cell shows, and a tap
 * opens the cell's default action. The list kinds build on it; create picks the view for a list
 * type.
 */
public class CListBaseView extends LinearLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	BaseActivity activity;
	ActionItem action;
	ListInfo info;
	final ArrayList items = new ArrayList();
	final ArrayList entries = new ArrayList();
	/**
	 * The page last asked for, counting from 1; onScroll raises it before loading, and a failed
	 * load lowers it again.
	 */
	int page = 1;
	/**
	 * True while a page loads, so onScroll never starts a second load at the same time.
	 */
	boolean loading;
	LoadingDialog loadingDialog;
	AbsListView list;
	/**
	 * Picture width in pixels, the screen width times imageShare, set in init.
	 */
	int imageWidth;
	private final int columns;
	private final int itemLayout;
	private final float imageShare;
	private final float aspect;

	/**
	 * The cells in columns (a list for 1) of itemLayout, their pictures imageShare of the screen's
	 * width and aspect times as high.
	 */
	CListBaseView(Context context, int columns, int itemLayout, float imageShare, float aspect) {
		super(context);
		setOrientation(VERTICAL);
		this.columns = columns;
		this.itemLayout = itemLayout;
		this.imageShare = imageShare;
		this.aspect = aspect;
	}

	/**
	 * The view for the action's list type (as ListOpenTask embeds it), showing the list's first page.
	 */
	public static View create(BaseActivity activity, ActionItem item, ListInfo info) {
		CListBaseView view;
		// Types 2, 10 (when the apiToutiaoDisplay string is "1") and 11, 12, 18 and 19 get views
		// that are not CListBaseViews. Those are set up and returned in their own case. Every
		// other type falls through to the shared init below, and an unknown type shows as a plain
		// list.
		switch (item.listType) {
		case 1:
			view = new CListGridView(activity);
			break;
		case 2:
			CListGalleryView gallery = new CListGalleryView(activity);
			gallery.init(activity, item, info);
			return gallery;
		case 3:
			view = new CListGridImgTxtView(activity);
			break;
		case 4:
			view = new CListFullView(activity);
			break;
		case 10:
			if (activity.getString(R.string.apiToutiaoDisplay).equals("1")) {
				CListMapView map = new CListMapView(activity);
				map.init(activity, info);
				return map;
			}
			view = new CListView(activity);
			break;
		case 11:
		case 12:
		case 18:
		case 19:
			CShakeView shake = new CShakeView(activity);
			shake.init(activity, item);
			return shake;
		default:
			view = new CListView(activity);
		}
		view.init(activity, item, info);
		return view;
	}

	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		action = item;
		loadingDialog = LoadingDialog.create(activity);
		// On a 720 pixel screen a CListView (0.2) gets 144 pixel pictures and a CListGridView
		// (1/3) gets 240.
		imageWidth = (int) (activity.screenWidth * imageShare);
		// More than one column means a grid with that many columns; 1 means a list.
		if (columns > 1) {
			GridView grid = new GridView(activity);
			grid.setNumColumns(columns);
			list = grid;
		} else {
			list = new ListView(activity);
		}
		list.setOnScrollListener(this);
		list.setOnItemClickListener(this);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The first page came with the action, so it shows without a load while page is still 1.
		showPage(this, info);
	}

	/**
	 * Shows the cells after a new page came: the first page's adapter, or more cells for a later one.
	 */
	void show() {
		// A later page only added to items, which the existing adapter already holds, so it is
		// told to refresh; page 1 gets a new adapter.
		if (page > 1) {
			((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		} else {
			list.setAdapter(adapter());
		}
	}

	/**
	 * The adapter for the first page's cells.
	 */
	BaseAdapter adapter() {
		// Picture height is width times aspect: 0.5 gives pictures half as high as wide.
		return new ListItemAdapter(activity, items, itemLayout, imageWidth, (int) (imageWidth * aspect));
	}

	/**
	 * The query text added to a load.
	 */
	String param() {
		// Empty here; CListGridView adds its entry filter.
		return "";
	}

	/**
	 * Shows a loaded page: page 1 replaces the cells, a later one adds to them. A failed load shows
	 * its error and leaves the page as it was.
	 */
	public static void showPage(CListBaseView view, ListInfo info) {
		// Runs on success and failure alike, so the loading flag and dialog never stay on after a
		// load.
		view.loading = false;
		view.loadingDialog.dismiss();
		if (info == null || !info.result.success) {
			// The page asked for did not come, so the counter goes back: a failed page 3 leaves
			// page at 2, and a failed page 1 stays 1.
			view.page = Math.max(1, view.page - 1);
			// Without a ListInfo the generic warning string shows; otherwise the server's message
			// shows, together with its result.
			ActivityLauncher.showError(view.activity, info == null ? view.activity.getString(R.string.dlg_warning_message) : info.result.message,
					info == null ? null : info.result);
			return;
		}
		view.info = info;
		// Page 1 replaces items and entries rather than adding, so loading the first page again
		// does not duplicate cells.
		if (view.page == 1) {
			view.items.clear();
			view.entries.clear();
		}
		view.items.addAll(info.items);
		view.entries.addAll(info.entries);
		view.show();
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Loads when the last cell is visible, no load runs and pages remain. With 20 cells, first
		// 5 and 15 visible give 20, which reaches the total, so page 1 of 3 becomes page 2. total
		// > 0 keeps an empty list from loading.
		if (total > 0 && first + visible >= total && !loading && page < info.pageInfo.total) {
			page++;
			loading = true;
			new Thread(getLoadTask(this)).start();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// A position past the loaded cells, or a cell without a default action, does nothing.
		ActionItem item = position < items.size() ? ((GridCellItem) items.get(position)).defaultAction() : null;
		if (item != null) {
			ActivityLauncher.launch(activity, item, null);
		}
	}

	public static BaseActivity getActivity(CListBaseView view) {
		return view.activity;
	}

	public static ActionItem getAction(CListBaseView view) {
		return view.action;
	}

	public static String getParam(CListBaseView view) {
		return view.param();
	}

	public static int getPage(CListBaseView view) {
		return view.page;
	}

	public static void setPage(CListBaseView view, int page) {
		view.page = page;
	}

	public static void setLoading(CListBaseView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(CListBaseView view) {
		return view.loadingDialog;
	}

	/**
	 * A new ListLoadTask on each call; the caller runs it on its own thread.
	 */
	public static Runnable getLoadTask(CListBaseView view) {
		return new ListLoadTask(view);
	}
}
