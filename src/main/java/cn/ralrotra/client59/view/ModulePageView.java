/*
 * Works as a module page only after bind, which stores the activity, creates the loading dialog
 * and load task, and makes a refresher the activity's refresh callback. showPage replaces the
 * scroll view's one child with a fresh ModulePageLayout built from the page each time it is
 * called. reloadPage runs the stored load task on a new thread under the dialog. Touch
 * interception defers to the layout's per-gallery touch states.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ModulePageActionClickListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefresher;

/**
 * A module page in its host screen: the page's panels in a scroll view, which leaves the gesture
 * to a gallery that a finger is on. The host's refresh loads the page again.
 */
public class ModulePageView extends ScrollView {
	private BaseActivity activity;
	private ModulePageLayout layout;
	private LoadingDialog loadingDialog;
	private ModulePageLoadTask loadTask;

	/**
	 * Leaves every field null, so bind must run before the view receives touches or reloads.
	 */
	public ModulePageView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		loadTask = new ModulePageLoadTask(this, item);
		activity.refreshCallback = new ModulePageRefresher(this);
		showPage(this, page);
	}

	public static void showPage(ModulePageView view, ModulePage page) {
		// A ScrollView takes only one child, so the old layout is removed before the new one is
		// added.
		view.removeAllViews();
		view.layout = new ModulePageLayout(view.activity, page);
		view.addView(view.layout);
	}

	/**
	 * A failed result: its actions to choose from, then retry unless the result forbids it.
	 */
	public static void showResult(ModulePageView view, ActionResult result) {
		CharSequence[] items = result.choices(view.activity);
		new AlertDialog.Builder(view.activity).setTitle(result.message)
				.setItems(items, new ModulePageActionClickListener(view, result, view.activity, items)).show();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The scroll view claims a gesture only if no entry in the layout's touch states is TRUE.
		// Any gallery being touched therefore keeps its swipe.
		return !ModulePageLayout.getTouchStates(layout).contains(Boolean.TRUE) && super.onInterceptTouchEvent(event);
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static void reloadPage(ModulePageView view) {
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}
}
