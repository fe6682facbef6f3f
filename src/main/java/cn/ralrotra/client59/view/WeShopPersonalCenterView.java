/*
 * Builds the personal centre screen in code and drives its loading. bindData stores the activity,
 * item and page data and posts either a first load or a reload to the view's handler. loadData
 * then starts the user block thread and a thread for the shown list's page. One ListView serves
 * all three lists: kid picks the list, and kid − 2 indexes pageIndex and pageCount. The background
 * tasks read and write the items, adapters, counts and flags through the static accessors, and
 * onScroll and onResume start further loads from the state those tasks leave.
 */
package cn.ralrotra.client59.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.Action;
import unnamed.ActionItem;
import unnamed.HomePageData;
import unnamed.LoadingDialog;
import unnamed.LoadingHideTask;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterList2Task;
import unnamed.PersonalCenterList3Task;
import unnamed.PersonalCenterList4Task;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshRunnable;
import unnamed.PersonalCenterReloadTask;
import unnamed.PersonalCenterUserTask;
import unnamed.PersonalListResult;
import unnamed.UserInfoResult;

/**
 * A user's home page, the personal centre: the user block and three paged lists (kid 2, 3 and 4)
 * that share one list under tabs. Scrolling to the end loads the next page; coming back to the
 * screen reloads the page from the server.
 */
public class WeShopPersonalCenterView extends LinearLayout implements Action, View.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * Runs parallel to TAB_TITLES: tab i shows list KIDS[i] and carries that kid as its tag for
	 * onClick.
	 */
	private static final int[] KIDS = { 2, 3, 4 };
	private static final int[] TAB_TITLES = { R.string.personal_list2, R.string.personal_list3, R.string.personal_list4 };

	/**
	 * The list the tabs share; reachedEnd holds when its last page is shown.
	 */
	public static class PagedListView extends ListView {
		/**
		 * Checked by onScroll, which loads no further page once it is true.
		 */
		public boolean reachedEnd;

		public PagedListView(Context context) {
			super(context);
		}
	}

	/**
	 * The user block's state: loaded once the user came, the visit count it shows, where it loads from.
	 */
	public static class UserState {
		public boolean loaded;
		public int count;
		public UserInfoResult.User user;
		public HomePageData.Config config;
	}

	private BaseActivity activity;
	private ActionItem item;
	private HomePageData data;
	/**
	 * The home page's page that the view shows: its first.
	 */
	private int mode = 1;
	private Handler handler = new Handler();
	private Dialog progressDialog;
	private View loadingView;
	private TextView emptyView;
	private TextView userText;
	private TextView statusText;
	private PagedListView listView;
	private UserState userState = new UserState();
	/**
	 * The list shown: 2, 3 or 4. kid − 2 gives its index in pageIndex and pageCount.
	 */
	private int kid = 2;
	/**
	 * The page last asked for per list: index 0 for kid 2, 1 for kid 3, 2 for kid 4.
	 */
	private int[] pageIndex = { 1, 1, 1 };
	/**
	 * Each list's count stays 0 until it is set through the setPageCount accessors.
	 */
	private int[] pageCount = new int[3];
	private List<PersonalListResult.Entry> items2 = new ArrayList<PersonalListResult.Entry>();
	private List<PersonalListResult.Entry> items3 = new ArrayList<PersonalListResult.Entry>();
	private List<PersonalListResult.Entry> items4 = new ArrayList<PersonalListResult.Entry>();
	private PersonalCenterAdapter adapter2;
	private PersonalCenterAdapter adapter3;
	private PersonalCenterAdapter adapter4;
	private PersonalListResult result3;
	private PersonalListResult result4;
	/**
	 * Starts true. Only the accessors change it.
	 */
	private boolean firstLoad = true;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		userText = new TextView(context);
		addView(userText);
		statusText = new TextView(context);
		addView(statusText);
		LinearLayout tabs = new LinearLayout(context);
		for (int i = 0; i < KIDS.length; i++) {
			Button tab = new Button(context);
			tab.setText(TAB_TITLES[i]);
			tab.setTag(KIDS[i]);
			tab.setOnClickListener(this);
			tabs.addView(tab);
		}
		addView(tabs);
		loadingView = new ProgressBar(context);
		addView(loadingView);
		emptyView = new TextView(context);
		emptyView.setText(R.string.personal_empty);
		emptyView.setVisibility(GONE);
		addView(emptyView);
		listView = new PagedListView(context);
		listView.setOnScrollListener(this);
		// Height 0 with weight 1 gives the list whatever room the views above it leave.
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Shows the page of the item's user and loads its user block and list; a second call (after
	 * a refresh) reloads them.
	 */
	public void bindData(BaseActivity activity, ActionItem item, HomePageData data) {
		// A data field that is already set means bindData ran before, so this call is a reload.
		boolean reload = this.data != null;
		this.activity = activity;
		this.item = item;
		this.data = data;
		// The progress dialog is made once and kept across reloads.
		if (progressDialog == null) {
			progressDialog = LoadingDialog.create(activity);
		}
		activity.setHeaderTitle(data.title, null);
		// The activity calls onResume on this view when the screen comes back.
		activity.resumeAction = this;
		userState.config = data.userConfig;
		userState.count = data.visits;
		loadingView.setVisibility(VISIBLE);
		// Posted rather than run at once, so loading starts after bindData has returned.
		handler.post(reload ? new PersonalCenterReloadTask(this) : new PersonalCenterLoadTask(this));
	}

	/**
	 * Loads the user block and the first page of the shown list.
	 */
	public static void loadData(WeShopPersonalCenterView view) {
		// The user block loads on its own thread, alongside the list page.
		new Thread(new PersonalCenterUserTask(view)).start();
		view.loadPage(1);
		// Posted to the view's handler, so it runs on that thread after the work already queued
		// there.
		view.handler.post(new LoadingHideTask(view));
	}

	private void loadPage(int page) {
		// The page is recorded before the thread starts, so the page accessors for the current kid
		// already give it.
		pageIndex[kid - 2] = page;
		// A Dialog, so loadPage must run on the thread that owns the views. While the dialog
		// shows, onScroll starts no other page.
		progressDialog.show();
		// Any kid other than 2 or 3 takes the kid 4 task.
		new Thread(kid == 2 ? new PersonalCenterList2Task(this) : kid == 3 ? new PersonalCenterList3Task(this)
				: new PersonalCenterList4Task(this)).start();
	}

	/**
	 * A tab shows its list from the first page.
	 */
	@Override
	public void onClick(View tab) {
		// Only the tabs carry this listener, and their tags hold the kid set in the constructor.
		kid = (Integer) tab.getTag();
		loadPage(1);
	}

	@Override
	public void onScroll(AbsListView list, int first, int visible, int total) {
		// A load starts when the list is not empty, its last row is visible, the last page is not
		// reached and no load has its dialog up. onScroll fires often, and the dialog check keeps
		// this to one request at a time. Example: first 8, visible 5, total 13 gives 13 >= 13, so
		// on page 2 page 3 is asked for.
		if (total > 0 && first + visible >= total && !listView.reachedEnd && !progressDialog.isShowing()) {
			loadPage(pageIndex[kid - 2] + 1);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView list, int state) {
	}

	/**
	 * Back on the screen, the page is read again once its user block has loaded.
	 */
	@Override
	public void onResume() {
		// userState.loaded is set outside this class. Until it is, coming back starts no thread.
		if (userState.loaded) {
			new Thread(new PersonalCenterRefreshRunnable(this)).start();
		}
	}

	public BaseActivity getActivity() {
		return activity;
	}

	/**
	 * The action that opened the page; its actionParam names the user.
	 */
	public ActionItem getActionItem() {
		return item;
	}

	public int getMode() {
		return mode;
	}

	public static Context getContext(WeShopPersonalCenterView view) {
		// The activity from bindData, or null before bindData has run.
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static TextView getUserText(WeShopPersonalCenterView view) {
		return view.userText;
	}

	public static TextView getStatusText(WeShopPersonalCenterView view) {
		return view.statusText;
	}

	public static PagedListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static HomePageData.Config getRequestConfig(WeShopPersonalCenterView view) {
		// Needs bindData first, since data is null until then.
		return view.data.listConfig;
	}

	public static UserState getUserState(WeShopPersonalCenterView view) {
		return view.userState;
	}

	public static boolean isFirstLoad(WeShopPersonalCenterView view) {
		return view.firstLoad;
	}

	public static void setFirstLoad(WeShopPersonalCenterView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static int getPageIndex2(WeShopPersonalCenterView view) {
		return view.pageIndex[0];
	}

	public static void setPageIndex2(WeShopPersonalCenterView view, int index) {
		view.pageIndex[0] = index;
	}

	public static int getPageCount2(WeShopPersonalCenterView view) {
		return view.pageCount[0];
	}

	public static void setPageCount2(WeShopPersonalCenterView view, int count) {
		view.pageCount[0] = count;
	}

	public static int getPageIndex3(WeShopPersonalCenterView view) {
		return view.pageIndex[1];
	}

	public static void setPageIndex3(WeShopPersonalCenterView view, int index) {
		view.pageIndex[1] = index;
	}

	public static int getPageCount3(WeShopPersonalCenterView view) {
		return view.pageCount[1];
	}

	public static void setPageCount3(WeShopPersonalCenterView view, int count) {
		view.pageCount[1] = count;
	}

	public static int getPageIndex4(WeShopPersonalCenterView view) {
		return view.pageIndex[2];
	}

	public static void setPageIndex4(WeShopPersonalCenterView view, int index) {
		view.pageIndex[2] = index;
	}

	public static int getPageCount4(WeShopPersonalCenterView view) {
		return view.pageCount[2];
	}

	public static void setPageCount4(WeShopPersonalCenterView view, int count) {
		view.pageCount[2] = count;
	}

	public static List<PersonalListResult.Entry> getItems2(WeShopPersonalCenterView view) {
		return view.items2;
	}

	public static void setItems2(WeShopPersonalCenterView view, List<PersonalListResult.Entry> items) {
		// Replaces the reference, not the contents of the list held before.
		view.items2 = items;
	}

	public static PersonalCenterAdapter getAdapter2(WeShopPersonalCenterView view) {
		return view.adapter2;
	}

	public static void setAdapter2(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.adapter2 = adapter;
	}

	public static List<PersonalListResult.Entry> getItems3(WeShopPersonalCenterView view) {
		return view.items3;
	}

	public static void setItems3(WeShopPersonalCenterView view, List<PersonalListResult.Entry> items) {
		view.items3 = items;
	}

	public static PersonalCenterAdapter getAdapter3(WeShopPersonalCenterView view) {
		return view.adapter3;
	}

	public static void setAdapter3(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.adapter3 = adapter;
	}

	public static void setResult3(WeShopPersonalCenterView view, PersonalListResult result) {
		view.result3 = result;
	}

	public static List<PersonalListResult.Entry> getItems4(WeShopPersonalCenterView view) {
		return view.items4;
	}

	public static void setItems4(WeShopPersonalCenterView view, List<PersonalListResult.Entry> items) {
		view.items4 = items;
	}

	public static PersonalCenterAdapter getAdapter4(WeShopPersonalCenterView view) {
		return view.adapter4;
	}

	public static void setAdapter4(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.adapter4 = adapter;
	}

	public static void setResult4(WeShopPersonalCenterView view, PersonalListResult result) {
		view.result4 = result;
	}
}
