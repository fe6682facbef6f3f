/*
 * Shows one commodity's detail as server HTML in a single web view, and starts loading it from the
 * constructor: the loading dialog is shown and the load task runs on a new thread. That task
 * reaches this view's state through the static accessors. Its outcome returns through setUI, which
 * hands the HTML to the handler so the web view is only touched on the thread that built the view,
 * or through showResultError. The constructor also installs the activity's resume and refresh
 * hooks, each of which holds this view.
 */
package cn.ralrotra.client59.view;

import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client59.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.CommodityHtmlLoadTask;
import unnamed.CommodityLoadListener;
import unnamed.CommodityRefreshListener;
import unnamed.LoadingDialog;
import unnamed.PageResult;

/**
 * A commodity's detail as the server's HTML.
 */
public class CommodityDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private boolean loading;
	private PageResult detail;
	/**
	 * Created with the view, so it posts to the looper of the thread running the constructor.
	 * setUI depends on this to reach the web view from the loading thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private WebView webView;
	/**
	 * Field initialisers run before the constructor body, so the task already exists when the
	 * constructor's loadContent call starts it.
	 */
	private Runnable loadTask = new CommodityHtmlLoadTask(this);

	public CommodityDetailPageView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		webView = new WebView(activity);
		addView(webView);
		loadingDialog = LoadingDialog.create(activity);
		activity.resumeAction = new CommodityRefreshListener(this);
		activity.refreshCallback = new CommodityLoadListener(this);
		loadContent(this, activity);
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.actionItem;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static PageResult getDetail(CommodityDetailPageView v) {
		return v.detail;
	}

	public static void setDetail(CommodityDetailPageView v, PageResult detail) {
		v.detail = detail;
	}

	public static Handler getHandler(CommodityDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getLoadingDialog(CommodityDetailPageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadTask(CommodityDetailPageView v) {
		return v.loadTask;
	}

	public static void loadContent(CommodityDetailPageView v, BaseActivity activity) {
		v.loadingDialog.show();
		// Every call starts a fresh thread on the same task object.
		new Thread(v.loadTask).start();
	}

	/**
	 * Shows the detail's HTML. Called on the loading thread.
	 */
	public void setUI(final BaseActivity activity, final String html) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The server root is the base URL, so relative links and images in the HTML
				// resolve against the server rather than a blank origin.
				webView.loadDataWithBaseURL(ApiClient.getServerUrl(activity, "/"), html, "text/html", "utf-8", null);
			}
		});
	}

	/**
	 * Reports a failed load with its actions.
	 */
	public void showResultError(BaseActivity activity, ActionResult result) {
		// The flag and the dialog are cleared before the error is shown, so the page is not left
		// looking busy behind it.
		loading = false;
		loadingDialog.dismiss();
		ActivityLauncher.showError(activity, result.message, result);
	}
}
