/*
 * Shows a person page inflated from person_detail in a vertical layout, and starts loading it from
 * the constructor on a new thread under the loading dialog. The load task and binder reach this
 * view's state through the static accessors. showPersonDetail posts a PersonDetailBinder to the
 * handler, so the views are filled on the thread that built the page. The view getters look their
 * ids up afresh on every call rather than caching them.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.PersonDetailLoadTask;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.PersonDetail;
import unnamed.PersonDetailActionClickListener;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailCallback;
import unnamed.PersonDetailRefresher;

/**
 * A person page: the person with three counters and two buttons, then their articles and "more".
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private boolean loading;
	private PageResult htmlResult;
	/**
	 * Bound to the constructing thread's looper, which is where showPersonDetail's binder runs.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * Initialised before the constructor body, so the reload at the end of the constructor already
	 * has its task.
	 */
	private Runnable loadTask = new PersonDetailLoadTask(this);

	public PersonDetailPageView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.person_detail, this);
		loadingDialog = LoadingDialog.create(activity);
		activity.resumeAction = new PersonDetailCallback(this);
		activity.refreshCallback = new PersonDetailRefresher(this);
		reload(this, activity);
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView v) {
		return v.actionItem;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(PersonDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static PageResult getHtmlResult(PersonDetailPageView v) {
		return v.htmlResult;
	}

	public static void setHtmlResult(PersonDetailPageView v, PageResult result) {
		v.htmlResult = result;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView v) {
		return v.loadTask;
	}

	public static int getScreenWidth(PersonDetailPageView v) {
		return v.activity.screenWidth;
	}

	/**
	 * Shows the person loaded. Called on the loading thread.
	 */
	public static void showPersonDetail(PersonDetailPageView v, BaseActivity activity, PersonDetail detail) {
		// Posting lets the loading thread hand over the detail without touching any view itself.
		v.handler.post(new PersonDetailBinder(v, detail, activity));
	}

	public static void reload(PersonDetailPageView v, BaseActivity activity) {
		v.loadingDialog.show();
		new Thread(v.loadTask).start();
	}

	/**
	 * Offers a failed load's actions, retry and cancel.
	 */
	public void showResult(BaseActivity ctx, ActionResult result) {
		// The flag and dialog are cleared before the choices appear, so a retry from the dialog
		// can start cleanly.
		loading = false;
		loadingDialog.dismiss();
		CharSequence[] items = PageDialogs.choices(ctx, result);
		// The listener receives the same items array, ordered as actions, then retry when allowed,
		// then cancel.
		new AlertDialog.Builder(ctx).setIcon(R.drawable.icon50).setTitle(result.message)
				.setItems(items, new PersonDetailActionClickListener(this, result, ctx, items)).show();
	}

	public static View getHeaderLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.person_header);
	}

	public static View getFavoriteView(PersonDetailPageView v) {
		return v.findViewById(R.id.person_favorite);
	}

	public static View getMoreButton(PersonDetailPageView v) {
		return v.findViewById(R.id.person_more);
	}

	public static View getLeftCounterLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.person_left_counter);
	}

	public static View getCenterCounterLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.person_center_counter);
	}

	public static View getRightCounterLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.person_right_counter);
	}

	/**
	 * The cast getters throw ClassCastException if the layout gives the id a view of another type,
	 * and return null if the id is missing.
	 */
	public static ImageView getAvatarView(PersonDetailPageView v) {
		return (ImageView) v.findViewById(R.id.person_header_avatar);
	}

	public static TextView getNameView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_header_name);
	}

	public static TextView getDescriptionView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_description);
	}

	public static TextView getLocationView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_location);
	}

	public static TextView getLeftCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_left_count);
	}

	public static TextView getCenterCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_center_count);
	}

	public static TextView getRightCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_right_count);
	}

	public static TextView getLeftLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_left_label);
	}

	public static TextView getCenterLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_center_label);
	}

	public static TextView getRightLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.person_right_label);
	}

	public static Button getPrimaryButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.person_primary_button);
	}

	public static Button getSecondaryButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.person_secondary_button);
	}

	public static ListView getItemListView(PersonDetailPageView v) {
		return (ListView) v.findViewById(R.id.person_items);
	}
}
