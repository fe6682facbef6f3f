/*
 * Keeps the order list and its paging state, and loads pages on background threads that report
 * back through the view's own Handler. The constructor shows the loading footer and starts the
 * first load. The scroll listener and the load and populate tasks read and change page, pageCount,
 * loading and lastVisibleIndex through the public and static accessors, so that state is shared
 * between the UI thread and the loader threads. An accepted activity result resets the state and
 * loads again from page 1.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActivityResultListener;
import unnamed.ListCallback;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderLoadTask;
import unnamed.MyOrderPopulateRunnable;
import unnamed.MyOrderScrollListener;
import unnamed.WeShopOrder;

/**
 * The user's orders, those the action's filter ("FilterType=3") picks, 20 a page: the next page
 * loads when the list is scrolled to its end. The home button returns to the home screen. An
 * order that its action paid or finished (result 60235) shows the list again from its first page.
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener, ActivityResultListener {
	private final BaseActivity activity;
	/**
	 * Created on the constructing thread, so runnables posted to it run there. getHandler returns
	 * this one, which works even before the view is attached to a window, when View's own handler
	 * is null.
	 */
	private final Handler handler = new Handler();
	/**
	 * The list's footer, shown while a page loads.
	 */
	private final TextView loadingView;
	private final ListView listView;
	private final MyOrderScrollListener scrollListener = new MyOrderScrollListener(this);
	private final Runnable loadTask = new MyOrderLoadTask(this);
	/**
	 * The raw list that the tasks and the adapter share through getOrderList. It is cleared only
	 * on a reload.
	 */
	private final ArrayList orderList = new ArrayList();
	private MyOrderAdapter adapter;
	private WeShopOrder homeData;
	private boolean loading;
	/**
	 * Starts at 1. startLoading moves it on before each further page, and a reload puts it back to
	 * 1.
	 */
	private int page = 1;
	/**
	 * Stays 0 until a successful result arrives, because setHomeData copies it only then.
	 */
	private int pageCount;
	/**
	 * -1 means no scroll position has been recorded yet. A reload sets it back to -1.
	 */
	private int lastVisibleIndex = -1;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		Button home = new Button(activity);
		home.setText(R.string.menu_home);
		home.setOnClickListener(new MyOrderHomeClickListener(this));
		addView(home);
		listView = new ListView(activity);
		loadingView = new TextView(activity);
		loadingView.setText(R.string.loading);
		loadingView.setPadding(12, 12, 12, 12);
		// Added with selectable set to false, so the footer takes no clicks.
		listView.addFooterView(loadingView, null, false);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// Routes the activity's results to onActivityResult, replacing any listener set before.
		activity.resultListener = this;
		// page is 1 here, so the first page is the one asked for, off the UI thread.
		new Thread(loadTask).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignored while a page is loading, so a reset never mixes with a page already in flight.
		if (requestCode == BaseActivity.REQUEST_ACTION && resultCode == 60235 && !loading) {
			page = 1;
			lastVisibleIndex = -1;
			// The rows are emptied and the adapter is told before the new load starts, so the old
			// orders vanish at once.
			orderList.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			// showMessage may have hidden the footer, so it is shown again for the new load.
			loadingView.setVisibility(VISIBLE);
			new Thread(loadTask).start();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public BaseActivity getActivity() {
		return activity;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public int getPageNumber() {
		return page;
	}

	public WeShopOrder getHomeData() {
		return homeData;
	}

	public void setHomeData(WeShopOrder data) {
		homeData = data;
		// On a failed result pageCount keeps its last value, although homeData is still replaced.
		if (data.status.success) {
			pageCount = data.pageCount;
		}
	}

	/**
	 * Shows the page just loaded, from any thread.
	 */
	public void showOrderList() {
		// The adapter work happens in the posted runnable, on the thread that built the view.
		handler.post(new MyOrderPopulateRunnable(this));
	}

	/**
	 * Shows a page handed over whole (WeShopOrderHolder).
	 */
	public void showOrder(WeShopOrder order) {
		// The data is stored first, so pageCount is current before the populate runnable runs.
		setHomeData(order);
		showOrderList();
	}

	public void showMessage(BaseActivity activity, String message) {
		// The footer is hidden so that a failed load no longer shows its loading text.
		loadingView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message).setPositiveButton(R.string.confirm, null).show();
	}

	public ArrayList getOrderList() {
		return orderList;
	}

	public MyOrderAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(MyOrderAdapter adapter) {
		this.adapter = adapter;
	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * The rows ask for no page of their own: the scroll position does.
	 */
	public ListCallback getListCallback() {
		return null;
	}

	/**
	 * The plus params of the actions that an order opens.
	 */
	public String getLaunchExtra() {
		return "";
	}

	/**
	 * These statics give any code holding a view reference access to its private paging state.
	 */
	public static int getLastVisibleIndex(WeShopMyOrderView v) {
		return v.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopMyOrderView v, int index) {
		v.lastVisibleIndex = index;
	}

	public static int getPageIndex(WeShopMyOrderView v) {
		return v.page;
	}

	public static int getPageCount(WeShopMyOrderView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	/**
	 * The next page is to load.
	 */
	public static void startLoading(WeShopMyOrderView v) {
		// The page moves on before the load starts, so getPageNumber already gives the page to
		// fetch.
		v.loading = true;
		v.page++;
	}

	public static View getLoadingFooter(WeShopMyOrderView v) {
		return v.loadingView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}
}
