/*
 * Shows a weibo page: a WebView with the detail HTML above a ListView showing one of two paged
 * lists. The constructor wires the tabs and row clicks, registers two callbacks on the activity
 * and starts WeiboHtmlLoadRunnable on a thread. renderHtml, called from that load, posts back to
 * the UI thread to show the HTML, rebuild both adapters, reset both page counters to 1 and show
 * list 1. Showing a list that holds only its load-more row, or clicking that row, starts
 * WeiboListLoadRunnable, which learns the target list through getListType.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ApiClient;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.WeiboDataCallback;
import unnamed.WeiboHtmlLoadRunnable;
import unnamed.WeiboItemClickListener;
import unnamed.WeiboListAdapter;
import unnamed.WeiboListLoadRunnable;
import unnamed.WeiboListResult;
import unnamed.WeiboRefreshCallback;

/**
 * A weibo: its detail HTML, then its two lists, one shown at a time, each paged with a load-more
 * row.
 */
public class WeiboDetailPageView extends ScrollView implements View.OnClickListener, AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Set and read through the accessors; showErrorDialog clears it.
	 */
	private boolean loading;
	private PageResult detailResult;
	private WeiboListResult listResult;
	/**
	 * Starts at 1 and changes only in showList.
	 */
	private int listType = 1;
	/**
	 * Both counters are 0 until renderHtml sets them to 1; after that they change only through the
	 * setters.
	 */
	private int firstListPage;
	private int secondListPage;
	/**
	 * Both adapters stay null until renderHtml runs, which is why onClick ignores the tabs before
	 * then.
	 */
	private WeiboListAdapter firstAdapter;
	private WeiboListAdapter secondAdapter;
	private WebView webView;
	private ListView listView;
	/**
	 * Handler() binds to the constructing thread's looper, and renderHtml posts to it, so the view
	 * must be built on the UI thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * The same two runnable instances are reused, each load running them on a fresh Thread.
	 */
	private Runnable loadRunnable = new WeiboHtmlLoadRunnable(this);
	private Runnable listLoadRunnable = new WeiboListLoadRunnable(this);

	public WeiboDetailPageView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		inflate(activity, R.layout.weibo_detail, this);
		webView = (WebView) findViewById(R.id.weibo_web);
		listView = (ListView) findViewById(R.id.weibo_list);
		listView.setOnItemClickListener(this);
		findViewById(R.id.weibo_first_tab).setOnClickListener(this);
		findViewById(R.id.weibo_second_tab).setOnClickListener(this);
		progressDialog = LoadingDialog.create(activity);
		// Replaces both the activity's resumeAction and its refreshCallback with callbacks bound
		// to this view.
		activity.resumeAction = new WeiboRefreshCallback(this);
		activity.refreshCallback = new WeiboDataCallback(this);
		loadContent(this, activity);
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView v) {
		return v.actionItem;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static PageResult getDetailResult(WeiboDetailPageView v) {
		return v.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView v, PageResult result) {
		v.detailResult = result;
	}

	public static WeiboListResult getListResult(WeiboDetailPageView v) {
		return v.listResult;
	}

	public static void setListResult(WeiboDetailPageView v, WeiboListResult result) {
		v.listResult = result;
	}

	/**
	 * 1 or 2: the list shown, which the next list load is for.
	 */
	public static int getListType(WeiboDetailPageView v) {
		return v.listType;
	}

	public static String getWeiboId(WeiboDetailPageView v) {
		return v.actionItem.sourceId;
	}

	public static int getFirstListPage(WeiboDetailPageView v) {
		return v.firstListPage;
	}

	public static void setFirstListPage(WeiboDetailPageView v, int page) {
		v.firstListPage = page;
	}

	public static int getSecondListPage(WeiboDetailPageView v) {
		return v.secondListPage;
	}

	public static void setSecondListPage(WeiboDetailPageView v, int page) {
		v.secondListPage = page;
	}

	public static WeiboListAdapter getFirstAdapter(WeiboDetailPageView v) {
		return v.firstAdapter;
	}

	public static WeiboListAdapter getSecondAdapter(WeiboDetailPageView v) {
		return v.secondAdapter;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView v) {
		return v.loadRunnable;
	}

	/**
	 * Loads the detail, and after it the first page of the first list.
	 */
	public static void loadContent(WeiboDetailPageView v, BaseActivity activity) {
		// The dialog is shown on the calling thread, so this must be called on the UI thread; only
		// the load runs on the new thread.
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}

	/**
	 * Shows the detail's HTML and starts both lists over. Called on the loading thread.
	 */
	public static void renderHtml(final WeiboDetailPageView v, BaseActivity activity, final String html) {
		// The WebView and the list are UI objects, so the work is posted to the handler's thread.
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				// The server URL for "/" is the base URL, so relative links and images in the HTML
				// resolve against the server.
				v.webView.loadDataWithBaseURL(ApiClient.getServerUrl(v.activity, "/"), html, "text/html", "utf-8", null);
				String loadMore = v.activity.getString(R.string.loadmore_less_pulldown);
				// New adapters drop any pages loaded before, so a reload starts both lists over
				// from their load-more row.
				v.firstAdapter = new WeiboListAdapter(v.activity, loadMore);
				v.secondAdapter = new WeiboListAdapter(v.activity, loadMore);
				v.firstListPage = 1;
				v.secondListPage = 1;
				// A fresh adapter holds only the load-more row here, so showList starts loading
				// list 1's first page.
				v.showList(1);
			}
		});
	}

	/**
	 * Offers a failed load's actions, retry and cancel.
	 */
	public void showErrorDialog(BaseActivity ctx, ActionResult result) {
		// Clearing loading and dismissing the dialog first means a retry from the dialog starts
		// from a clean state.
		loading = false;
		progressDialog.dismiss();
		// The same items array goes to the dialog and the listener, so the listener can map a
		// clicked position back to its choice.
		CharSequence[] items = PageDialogs.choices(ctx, result);
		new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_dialog_icon).setTitle(result.message)
				.setItems(items, new WeiboItemClickListener(this, result, ctx, items)).show();
	}

	/**
	 * Gives the list the height of all its rows, as it scrolls with the page.
	 */
	public void setListViewHeightBasedOnChildren(ListView list) {
		// The list must already have an adapter, because getCount is called on it.
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for measuring.
			View row = adapter.getView(i, null, list);
			// A spec of 0 is UNSPECIFIED with size 0, so each row measures at its own natural
			// size.
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers sit only between rows, hence count - 1. For example, three rows of 50 px with a
		// 2 px divider give 150 + 2 × 2 = 154.
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/**
	 * Shows list 1 or 2, loading its first page when it has none yet.
	 */
	private void showList(int type) {
		// Set before any load starts, because the list load reads getListType to know which list
		// to fill.
		listType = type;
		WeiboListAdapter adapter = type == 1 ? firstAdapter : secondAdapter;
		listView.setAdapter(adapter);
		// Recomputed on every switch, since the two lists have different row counts.
		setListViewHeightBasedOnChildren(listView);
		// A lone load-more row means the list has no pages yet. Switching back to a list that
		// already has pages does not reload it.
		if (adapter.getCount() == 1 && adapter.getItem(0) instanceof LoadMoreItem) {
			new Thread(listLoadRunnable).start();
		}
	}

	/**
	 * The tabs switch lists once the detail has loaded.
	 */
	@Override
	public void onClick(View v) {
		// Any view other than the first tab selects list 2.
		if (firstAdapter != null) {
			showList(v.getId() == R.id.weibo_first_tab ? 1 : 2);
		}
	}

	/**
	 * The load-more row loads the shown list's next page.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Other rows do nothing here. The dialog is shown before the thread starts.
		if (parent.getAdapter().getItem(position) instanceof LoadMoreItem) {
			progressDialog.show();
			new Thread(listLoadRunnable).start();
		}
	}
}
