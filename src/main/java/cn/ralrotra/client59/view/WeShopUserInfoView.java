/*
 * Builds the account view in code when setUserInfo is called. It adds a header row with a round
 * avatar and the name, a row of order-filter buttons, and the switch-account and options buttons,
 * each with a listener holding this view. The view then becomes the activity's result listener,
 * posts the avatar load and shows any non-empty server message. The header starts shifted up by
 * the avatar's size, and ProgressTask is started with that size and SLIDE_STEP; applyOffset is how
 * the header is moved back down. onActivityResult closes the activity on a log-out result.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.RoundImageView;
import unnamed.SwitchAccountClickListener;
import unnamed.ActivityResultListener;
import unnamed.AvatarLoadRunnable;
import unnamed.UserInfoDismissListener;
import unnamed.DisplayUtil;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OptionListClickListener;
import unnamed.ProgressTask;
import unnamed.UserActionClickListener;
import unnamed.UserInfo;

/**
 * The signed-in user's "my account" view: the avatar (to the user's home page) and name, which
 * slide in, the order filters, switching account and the options. A server message shows in a
 * dialog; logging out from the options closes the screen.
 */
public class WeShopUserInfoView extends LinearLayout implements ActivityResultListener {
	/**
	 * Handed to ProgressTask as its second parameter, after the avatar size.
	 */
	private static final int SLIDE_STEP = 10;

	private BaseActivity activity;
	/**
	 * The raw plusParams string, read by the listeners through getHideAccount.
	 */
	private String hideAccount;
	private int actionType;
	private LinearLayout header;

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Shows the user; plusParams is "1" when the options leave out the account row.
	 */
	public void setUserInfo(BaseActivity activity, UserInfo userInfo, String plusParams) {
		this.activity = activity;
		hideAccount = plusParams;
		// The size in pixels that DisplayUtil.dipToPx gives for 70. It is both the avatar's width
		// and height and the header's starting upward offset.
		int avatarSize = DisplayUtil.dipToPx(activity, 70f);
		header = new LinearLayout(activity);
		RoundImageView avatarView = new RoundImageView(activity);
		avatarView.setOnClickListener(new UserActionClickListener(this, userInfo));
		header.addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
		TextView name = new TextView(activity);
		name.setText(userInfo.user.name);
		header.addView(name);
		addView(header);
		LinearLayout orders = new LinearLayout(activity);
		addButton(orders, R.string.weshop_order_unpaid, new FilterType3ClickListener(this));
		addButton(orders, R.string.weshop_order_unshipped, new FilterType4ClickListener(this));
		addButton(orders, R.string.weshop_order_shipped, new FilterType5ClickListener(this));
		addButton(orders, R.string.weshop_order_uncommented, new FilterType6ClickListener(this));
		addButton(orders, R.string.weshop_order_all, new FilterType8ClickListener(this));
		addView(orders);
		addButton(this, R.string.option_switch_account, new SwitchAccountClickListener(this));
		addButton(this, R.string.moremenu, new OptionListClickListener(this));
		// From here on, onActivityResult receives the activity's results, replacing any earlier
		// listener.
		activity.resultListener = this;
		// Queued rather than run now, so the avatar load starts after this method returns.
		post(new AvatarLoadRunnable(this, userInfo, avatarView));
		// result.message must not be null; an empty message shows no dialog.
		if (userInfo.result.message.length() > 0) {
			new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(userInfo.result.message)
					.setPositiveButton(R.string.confirm, new UserInfoDismissListener(this)).show();
		}
		// The header starts this far above its place. For it to end at 0, the deltas given to
		// applyOffset must add up to avatarSize, for example fourteen steps of 10 for 140 px.
		header.setTranslationY(-avatarSize);
		// The cast makes the Integer array the varargs array itself, so the task receives two
		// parameters, avatarSize and SLIDE_STEP, rather than one nested array.
		new ProgressTask(this).execute((Object[]) new Integer[] { avatarSize, SLIDE_STEP });
	}

	/**
	 * The button is added with the parent's default layout parameters.
	 */
	private static void addButton(LinearLayout parent, int text, View.OnClickListener listener) {
		Button button = new Button(parent.getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		parent.addView(button);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	/**
	 * Records the type of the action the view last opened.
	 */
	public static void setActionType(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	/**
	 * Moves the avatar and name down by delta pixels.
	 */
	public static void applyOffset(WeShopUserInfoView view, int delta) {
		// Relative to the current translation, so successive calls add up; a negative delta moves
		// the header up.
		view.header.setTranslationY(view.header.getTranslationY() + delta);
	}

	/**
	 * The options report a log-out with 10099; the account screen then closes.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All three conditions must hold, and requestCode is not checked. A null data intent is
		// ignored.
		if (resultCode == 10099 && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
			activity.finish();
		}
	}
}
