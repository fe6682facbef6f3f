/*
 * Shows a list's cells in a MyGallery with an HTML text view below and loads pages on a worker
 * thread. init takes the first page's ListInfo, marks clearPending and runs GalleryRefreshTask at
 * once to fill the gallery. Later pages run loader, a GalleryLoadTask, on a new thread; it ends in
 * onLoaded, which posts GalleryRefreshTask to the handler so the gallery changes on the UI thread.
 * reset starts again from page 1 with refresh and clearPending set. The page, loading, refresh and
 * clearPending flags are shared with those tasks and listeners through the static accessors.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyGallery;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemDialogListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshTask;
import unnamed.GalleryResetCallback;
import unnamed.ListGallerySelectionListener;
import unnamed.GalleryUpdateCallback;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

/**
 * A list as a carousel: a cell (or entry image) at a time with the list's text below; selecting the
 * last cell loaded loads the next page, and the host's refresh loads the list anew.
 */
public final class CListGalleryView extends LinearLayout {
	/**
	 * Created with the view, so it posts to the thread that builds it; onLoaded goes through it.
	 */
	public Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private ActionItem item;
	private final ArrayList items = new ArrayList();
	private final ArrayList entries = new ArrayList();
	private MyGallery gallery;
	private TextView extraView;
	private ListInfo listInfo;
	/**
	 * One loader for the view's whole life; reset, and whoever calls getLoader, start it on a new
	 * thread.
	 */
	private final GalleryLoadTask loader = new GalleryLoadTask(this);
	private LoadingDialog progressDialog;
	private int imageWidth;
	/**
	 * The page last asked for; nextPage raises it and reset sets it back to 1.
	 */
	private int page = 1;
	/**
	 * Whether the next load asks the server for fresh data (the first load after a refresh).
	 */
	private boolean refresh;
	/**
	 * Set by init and by reset, both of which start from page 1; the tasks read and clear it
	 * through the accessors.
	 */
	private boolean clearPending;
	private boolean loading;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.item = item;
		progressDialog = LoadingDialog.create(activity);
		// Pictures are three fifths of the screen width: 432 pixels on a 720 pixel screen.
		imageWidth = activity.screenWidth * 3 / 5;
		inflate(activity, R.layout.gallery_display, this);
		gallery = (MyGallery) findViewById(R.id.gallery);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		gallery.setOnItemSelectedListener(new ListGallerySelectionListener(this, info));
		extraView = new TextView(activity);
		addView(extraView);
		// The host activity's refresh and resume callbacks now point at this gallery, replacing
		// any set before.
		activity.refreshCallback = new GalleryResetCallback(this);
		activity.resumeAction = new GalleryUpdateCallback(this);
		listInfo = info;
		clearPending = true;
		// run is called directly, not posted, so the first page shows during init on the calling
		// thread.
		new GalleryRefreshTask(this).run();
	}

	public void showExtra(String extra) {
		// The text is read as HTML; an empty string hides the view and any other string shows it.
		extraView.setText(Html.fromHtml(extra));
		extraView.setVisibility(extra.length() > 0 ? VISIBLE : GONE);
	}

	/**
	 * A failed load: the result's actions to choose from, then retry unless the result forbids it.
	 */
	public void showResult(BaseActivity activity, ActionResult result) {
		// The listener gets the result and the same choices array, so a tapped index maps back to
		// its choice.
		CharSequence[] choices = result.choices(activity);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(choices, new GalleryItemDialogListener(this, result, activity, choices)).show();
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.item;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}

	public static ArrayList getEntries(CListGalleryView view) {
		return view.entries;
	}

	public static MyGallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	/**
	 * Returns the width, so gallery pictures are square.
	 */
	public static int getImageHeight(CListGalleryView view) {
		return view.imageWidth;
	}

	public static ListInfo getListInfo(CListGalleryView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListGalleryView view, ListInfo info) {
		view.listInfo = info;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	public static int getPageCount(CListGalleryView view) {
		// Read from whichever ListInfo setListInfo stored last.
		return view.listInfo.pageInfo.total;
	}

	public static Dialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static boolean getRefreshFlag(CListGalleryView view) {
		return view.refresh;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.refresh = firstLoad;
	}

	public static boolean isClearPending(CListGalleryView view) {
		return view.clearPending;
	}

	public static void setClearPending(CListGalleryView view, boolean clearPending) {
		view.clearPending = clearPending;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	/**
	 * A page loaded on the worker thread: the gallery takes it on the UI thread.
	 */
	public static void onLoaded(CListGalleryView view) {
		// onLoaded can run on the loader's thread; posting moves the gallery's changes to the
		// handler's thread.
		view.handler.post(new GalleryRefreshTask(view));
	}

	/**
	 * Loads the list anew from its first page, replacing what shows.
	 */
	public static void reset(CListGalleryView view) {
		// All three flags are set before the thread starts, so the loader and the refresh it posts
		// see a first-page load.
		view.page = 1;
		view.clearPending = true;
		view.refresh = true;
		view.progressDialog.show();
		new Thread(view.loader).start();
	}
}
