/*
 * Hosts one action's content under a shared title bar and, when needed, a tab bar. onCreate reads
 * the ActionItem and InnerItem extras, wires the bar's buttons and the options menu, and adds tabs
 * when the item's category holds more than one action. It then calls showContent. The first time
 * only, showContent shows a view for the payload extra that the launching task loaded; after that
 * it hands the action to ActivityLauncher to fill contentLayout. Hosted views register callbacks
 * in the public fields, and the lifecycle methods and onActivityResult call them. Results from
 * REQUEST_ACTION screens close this screen, reload it or return home.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client59.component.LayoutRelative;
import cn.ralrotra.client59.view.ActionView;
import cn.ralrotra.client59.view.CListBaseView;
import cn.ralrotra.client59.view.WeShopPersonalCenterView;
import cn.ralrotra.client59.view.WeShopUserInfoView;
import cn.ralrotra.client59.view.ModulePageView;
import cn.ralrotra.client59.view.WeShopCartView;
import cn.ralrotra.client59.view.WeShopDetailPageView;
import cn.ralrotra.client59.view.WeShopLogisticView;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;
import unnamed.Action;
import unnamed.ActionInfo;
import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;
import unnamed.ActivityTouchEventListener;
import unnamed.ActivityResultListener;
import unnamed.AddressInfo;
import unnamed.ActivityTouchListener;
import unnamed.CartResult;
import unnamed.ArgClickListener;
import unnamed.DismissClickListener;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HomePageData;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.LogisticResponse;
import unnamed.ItemInfo;
import unnamed.LoadCallback;
import unnamed.ModulePage;
import unnamed.OptionsMenuListener;
import unnamed.OrderResult;
import unnamed.PageResult;
import unnamed.ProgressAsyncTask;
import unnamed.SaveStateCallback;
import unnamed.ShakeCallback;
import unnamed.TextLabelLayout;
import unnamed.UserInfo;

/**
 * The screen that hosts an action's content: a title bar with back and menu buttons, a tab per
 * action when a category carries several, and the content below them.
 */
public class BaseActivity extends Activity {
	/**
	 * The request code of every screen that an action opens.
	 */
	public static final int REQUEST_ACTION = 60234;
	/**
	 * Pixels the tab indicator moves in one animation step.
	 */
	private static final int SLIDE_STEP = 20;

	/**
	 * The frame from the base layout. contentLayout is what showContent clears and refills.
	 * slidingView keeps the visibility the layout gives it unless addTabs makes it visible.
	 */
	public LayoutRelative mainLayout;
	public LayoutRelative slidingView;
	public LayoutRelative contentLayout;
	public TextView titleText;
	public Dialog optionsMenu;
	public View overlayView;
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	public Bitmap defaultIcon;
	/**
	 * Set once in onCreate from the display width. imageWidth equals it and imageHeight is three
	 * quarters of it by integer division, so a 1080-pixel screen gives 1080 by 810 and a
	 * 1366-pixel one gives 1366 by 1024.
	 */
	public int screenWidth;
	public int imageWidth;
	public int imageHeight;
	/**
	 * Never null after onCreate: an empty ActionItem is used when the intent has none, and
	 * selectItem replaces it with the tapped tab's action.
	 */
	public ActionItem currentAction;
	/**
	 * What the hosted view registers: the results of the screens it opens, its resume, destroy,
	 * save-state and refresh hooks.
	 */
	public ActivityResultListener resultListener;
	/**
	 * Each of these may stay null, and every place that calls them checks for null first.
	 */
	public Action resumeAction;
	public ShakeCallback destroyCallback;
	public SaveStateCallback saveStateCallback;
	public LoadCallback refreshCallback;
	/**
	 * From the launching intent and possibly null. When it is null no tabs are built and
	 * ActivityLauncher receives null.
	 */
	private InnerItem innerItem;
	/**
	 * Empty until addTabs replaces it with the category's own list, so while there are no tabs
	 * selectItem ignores every position.
	 */
	private ArrayList tabActions = new ArrayList();
	private View indicator;
	/**
	 * The selected tab's index, starting at 0 because the first tab is selected. animating is true
	 * only between the setAnimating calls that frame a slide, and payloadShown makes the payload
	 * view a one-time step.
	 */
	private int selected;
	private boolean animating;
	private boolean payloadShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that MyApplication.exit can finish this screen along with the others.
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		mainLayout = (LayoutRelative) findViewById(R.id.main_layout);
		slidingView = (LayoutRelative) findViewById(R.id.sliding_view);
		contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
		titleText = (TextView) findViewById(R.id.title_view);
		overlayView = findViewById(R.id.overlay);
		indicator = findViewById(R.id.tab_indicator);
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		// The same bitmap object as defaultImage, not a second decode.
		defaultIcon = defaultImage;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageWidth = screenWidth;
		imageHeight = screenWidth * 3 / 4;
		findViewById(R.id.back_button).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.menu_button).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.title_view).setOnTouchListener(new ActivityTouchListener(this));
		overlayView.setOnClickListener(new HideViewClickListener(this));
		contentLayout.setOndispatchTouchEvent(new ActivityTouchEventListener(this));
		// The item order sets the index that OptionsMenuListener receives: 0 is home, 1 is exit, 2
		// is refresh. Reordering the strings changes what each index means.
		optionsMenu = new AlertDialog.Builder(this)
				.setItems(new String[] { getString(R.string.menu_home), getString(R.string.btn_title_exit), getString(R.string.refresh) }, new OptionsMenuListener(this))
				.setNegativeButton(R.string.btn_title_cancel, new DismissClickListener(this)).create();
		currentAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		// Without an ActionItem extra the screen still builds from an empty item, so the reads of
		// currentAction below and in showContent never meet null.
		if (currentAction == null) {
			currentAction = new ActionItem();
		}
		titleText.setText(currentAction.title);
		// A single action, or a missing item or category, leaves the tab bar hidden; two or more
		// actions get tabs.
		if (innerItem != null && innerItem.category != null && innerItem.category.actions.size() > 1) {
			addTabs(innerItem.category.actions);
		}
		showContent();
	}

	/**
	 * One tab per action, the first selected.
	 */
	private void addTabs(ArrayList actions) {
		// Kept by reference, not copied, so selectItem reads the category's actions in the same
		// order as the tabs.
		tabActions = actions;
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		for (int i = 0; i < actions.size(); i++) {
			TextLabelLayout tab = new TextLabelLayout(this, this);
			tab.label.setText(((ActionItem) actions.get(i)).title);
			tab.setOnClickListener(new ArgClickListener(this, i));
			// Zero width with weight 1 splits the bar's width evenly among the tabs.
			tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		// The indicator is one tab wide, by integer division: 1080 pixels over 3 tabs gives 360,
		// and over 7 tabs gives 154 with the remainder unused. selectItem multiplies this width by
		// the number of tabs moved.
		indicator.getLayoutParams().width = screenWidth / actions.size();
		slidingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the current action's content into contentLayout: first the view for the data that the
	 * launching task loaded, after that the action loaded into the layout.
	 */
	private void showContent() {
		// Cleared first so that a tab switch or a reload never stacks new content on the old.
		contentLayout.removeAllViews();
		// The payload extras hold what was loaded for the first action, and the intent still
		// carries them after a tab switch or a result of 2. Without this flag the old payload
		// would come back in place of the new action.
		if (!payloadShown) {
			payloadShown = true;
			if (showPayload(getIntent())) {
				return;
			}
		}
		// Reached when there is no payload or it has already been shown. The intent's PlusParams
		// go along every time, also for actions reached through tabs.
		ActivityLauncher.launch(this, currentAction, getIntent().getStringExtra("PlusParams"), innerItem, contentLayout);
	}

	/**
	 * Adds the view for the payload extra that the launching task put, bound to it; false when the
	 * intent has none.
	 */
	private boolean showPayload(Intent intent) {
		// One full-size params object, shared by whichever single view is added.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The checks run in this order and the first extra present wins, so an intent that carries
		// both UserInfo and ListInfo shows only the user info view.
		if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			view.setLayoutParams(params);
			view.setUserInfo(this, (UserInfo) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			contentLayout.addView(view);
			return true;
		}
		if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			view.setLayoutParams(params);
			view.bindData(this, currentAction, (HomePageData) intent.getSerializableExtra("HomePage"));
			contentLayout.addView(view);
			return true;
		}
		if (intent.hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.setLayoutParams(params);
			view.bind(this, currentAction, (ModulePage) intent.getSerializableExtra("ModulePage"));
			contentLayout.addView(view);
			return true;
		}
		if (intent.hasExtra("ListInfo")) {
			contentLayout.addView(CListBaseView.create(this, currentAction, (ListInfo) intent.getSerializableExtra("ListInfo")), params);
			return true;
		}
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.setLayoutParams(params);
			view.setData(this, currentAction, (ItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
			contentLayout.addView(view);
			return true;
		}
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView view = new WeShopCartView(this);
			view.setLayoutParams(params);
			view.bindData(this, (CartResult) intent.getSerializableExtra("ShopCartListInfo"));
			contentLayout.addView(view);
			return true;
		}
		if (intent.hasExtra("ApiFormShowList")) {
			contentLayout.addView(new ActionView(this, (ActionInfo) intent.getSerializableExtra("ApiFormShowList")), params);
			return true;
		}
		if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			view.setLayoutParams(params);
			view.bindData(this, (OrderResult) intent.getSerializableExtra("WsOrderInfo"));
			contentLayout.addView(view);
			return true;
		}
		// Tested by type rather than by presence: a ReceiverInfo extra that is missing, null or of
		// another type falls through to the logistic check.
		if (intent.getSerializableExtra("ReceiverInfo") instanceof AddressInfo) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			view.setLayoutParams(params);
			view.bind(this, (AddressInfo) intent.getSerializableExtra("ReceiverInfo"));
			contentLayout.addView(view);
			return true;
		}
		if (intent.hasExtra("LogisticInfo")) {
			WeShopLogisticView view = new WeShopLogisticView(this);
			view.setLayoutParams(params);
			view.bindData(this, (LogisticResponse) intent.getSerializableExtra("LogisticInfo"));
			contentLayout.addView(view);
			return true;
		}
		return false;
	}

	/**
	 * Selects the tab at position and shows its action, sliding the indicator when animate is set.
	 */
	public void selectItem(int position, boolean animate) {
		// Taps are ignored during a slide, on the tab already selected and past the last tab. With
		// no tabs, tabActions is empty, so every call returns here.
		if (animating || position == selected || position >= tabActions.size()) {
			return;
		}
		// The signed distance from the old tab to the new one. With 360-pixel tabs, going from tab
		// 0 to tab 2 gives 720 and going back gives -720.
		int distance = (position - selected) * indicator.getLayoutParams().width;
		// Updated before the move starts, so any later call measures from the new tab; the
		// animating guard turns calls away until the slide clears it.
		selected = position;
		if (animate) {
			// The task receives the absolute distance and a step carrying the sign, so -720
			// becomes 720 and -20.
			new ProgressAsyncTask(this).execute(Math.abs(distance), distance < 0 ? -SLIDE_STEP : SLIDE_STEP);
		} else {
			// Without animation the indicator jumps the whole distance at once.
			moveBy(this, distance);
		}
		// The title follows the tab's action, then showContent replaces the content with that
		// action.
		currentAction = (ActionItem) tabActions.get(position);
		titleText.setText(currentAction.title);
		showContent();
	}

	/**
	 * While the indicator slides, the overlay keeps the content from being touched.
	 */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
		if (animating) {
			activity.overlayView.setVisibility(View.VISIBLE);
		} else {
			// The hide is posted rather than done at once, so the overlay stays up until the
			// current message has been handled.
			activity.overlayView.post(new HideViewRunnable(activity));
		}
	}

	/**
	 * Adds to the current translation rather than setting it, so the offset is the sum of all
	 * moves. Starting at tab 0 with 360-pixel tabs, moves of 720 then -360 leave it at 360, under
	 * tab 1.
	 */
	public static void moveBy(BaseActivity activity, int px) {
		activity.indicator.setTranslationX(activity.indicator.getTranslationX() + px);
	}

	/**
	 * A touch on the screen clears the overlay.
	 */
	public void onScreenTouch() {
		// The overlay must stay during a slide, so only a touch after the slide ends posts the
		// hide.
		if (!animating && overlayView.getVisibility() == View.VISIBLE) {
			overlayView.post(new HideViewRunnable(this));
		}
	}

	public void initTitleBar(String title, ArrayList buttons) {
		setHeaderTitle(title, buttons);
	}

	/**
	 * The buttons list is not read. A null title leaves the current text, and initTitleBar
	 * forwards to this method unchanged.
	 */
	public void setHeaderTitle(String title, ArrayList buttons) {
		if (title != null) {
			titleText.setText(title);
		}
	}

	/**
	 * A list that a hosted view loaded: its title, when it has one, heads the screen.
	 */
	public void applyListInfo(ListInfo info) {
		// An empty title keeps the action's title. info.title must not be null, since its length
		// is read.
		if (info.title.length() > 0) {
			setHeaderTitle(info.title, null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeAction != null) {
			resumeAction.onResume();
		}
	}

	/**
	 * Back on this screen from another: a hosted page hands over what it loaded last, through the
	 * one name its action answers to, and the host reloads it.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (resumeAction != null) {
			resumeAction.perform();
			resumeAction.execute();
			resumeAction.onAction();
			resumeAction.onPersonChanged();
			resumeAction.onRefresh();
		}
	}

	/**
	 * Opens the action that a hosted view goes on to.
	 */
	public void handleAction(ActionItem item, InnerItem innerItem) {
		ActivityLauncher.launch(this, item, innerItem);
	}

	/**
	 * All four page entry points ignore their argument and only ask the hosted page to reload.
	 */
	public void showContentInfo(PageResult info) {
		reloadPage();
	}

	public void showDetail(PageResult detail) {
		reloadPage();
	}

	public void refresh(PageResult detail) {
		reloadPage();
	}

	public void handleResult(PageResult result) {
		reloadPage();
	}

	/**
	 * Reloads the hosted page through its refresh callback, by the name the callback answers to.
	 */
	private void reloadPage() {
		// With no callback registered, a reload request does nothing.
		if (refreshCallback != null) {
			refreshCallback.refresh();
		}
	}

	@Override
	protected void onDestroy() {
		// The hosted view's hook runs first, then the platform's own teardown.
		if (destroyCallback != null) {
			destroyCallback.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Runs after super, so the hook adds to a Bundle that already holds the views' saved
		// state.
		if (saveStateCallback != null) {
			saveStateCallback.onSaveState(outState);
		}
	}

	/**
	 * Results of the screens that actions opened: 1 closes, 2 reloads the content, 6 closes and
	 * passes 2 back, 7 returns to the existing home screen, 8 restarts it with RELOAD.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The hosted view sees every result, whatever its request code, before this screen acts on
		// it. For REQUEST_ACTION it runs even when the switch below then finishes the screen.
		if (resultListener != null) {
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
		// Results of other requests stop here, and result codes not listed below are ignored.
		if (requestCode != REQUEST_ACTION) {
			return;
		}
		switch (resultCode) {
		case 1:
			finish();
			break;
		// Rebuilds the content in place. The payload has already been shown, so this goes through
		// ActivityLauncher.
		case 2:
			showContent();
			break;
		// Closes this screen and hands 2 to the screen that opened it. When that screen is a
		// BaseActivity that used REQUEST_ACTION, it reloads its own content.
		case 6:
			setResult(2);
			finish();
			break;
		// CLEAR_TOP together with SINGLE_TOP finishes every screen above main and hands the intent
		// to the main instance already running instead of creating a new one.
		case 7:
			startActivity(new Intent(this, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
			break;
		// Without SINGLE_TOP the running main is not reused as it is. Under the standard launch
		// mode it is finished and created again, this time with the RELOAD extra.
		case 8:
			startActivity(new Intent(this, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("RELOAD", true));
			break;
		}
	}
}
