package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.LoginActivity;
import cn.ralrotra.client59.MapCardActivity;
import cn.ralrotra.client59.component.LayoutRelative;
import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * Opens an action: picks its screen by the type code and starts it, and reports failed results.
 */
public final class ActivityLauncher {
	/**
	 * Opens a web address (ActionItem(WebUrl)).
	 */
	public static final int TYPE_WEB = 1;
	/**
	 * Dials the number in value when subType is SUBTYPE_DIAL.
	 */
	public static final int TYPE_TEL = 20;
	public static final int SUBTYPE_DIAL = 10;
	/**
	 * The signed-in user's "my account" view (ActionLaunchTask); plusParams "1" hides the account row.
	 */
	public static final int TYPE_USER_INFO = 260;
	/**
	 * A user's home page, the personal centre (HomePageLoadTask); actionParam "&hpUid=<uid>".
	 */
	public static final int TYPE_HOME_PAGE = 200009;
	/**
	 * The phone-code log-in, hosted in the screen.
	 */
	public static final int TYPE_PHONE_LOGIN = 262;
	/**
	 * The log-in with user name and password (LoginActivity).
	 */
	public static final int TYPE_LOGIN = 30;
	/**
	 * Opens a module page (PageLoadTask).
	 */
	public static final int TYPE_MODULE_PAGE = 11;
	/**
	 * Opens a list (ListOpenTask); its listType picks the list's view.
	 */
	public static final int TYPE_LIST = 10;
	/**
	 * A place's card (MapCardActivity); sourceId names the place.
	 */
	public static final int TYPE_MAP_CARD = 18;

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		launch(context, item, "", innerItem, null);
	}

	/**
	 * Opens the item with plusParams for the screen. With a layout the screen's content is embedded
	 * there instead of started: mode -1; an activity starts it for a result (mode 1), any other
	 * context starts it (mode 0).
	 */
	public static void launch(Context context, ActionItem item, String plusParams, InnerItem innerItem, LayoutRelative layout) {
		int mode = layout != null ? -1 : context instanceof Activity ? 1 : 0;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		switch (item.typeCode()) {
		case TYPE_TEL:
			if (item.subType == SUBTYPE_DIAL && layout == null) {
				context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.value)));
				return;
			}
			break;
		case TYPE_USER_INFO:
			new ActionLaunchTask(context, item, plusParams, mode, innerItem, layout, params).execute();
			return;
		case TYPE_HOME_PAGE:
			new HomePageLoadTask(context, item, mode, innerItem, layout, params).execute();
			return;
		case TYPE_PHONE_LOGIN:
			if (layout != null) {
				layout.addView(new WeShopLoginView(context), params);
				return;
			}
			break;
		case TYPE_LOGIN:
			start(context, new Intent(context, LoginActivity.class));
			return;
		case TYPE_MODULE_PAGE:
			new PageLoadTask(context, item, plusParams == null ? "" : plusParams, mode, innerItem, layout, params).execute();
			return;
		case TYPE_LIST:
			new ListOpenTask(context, item, plusParams, mode, innerItem, layout, params).execute();
			return;
		case TYPE_MAP_CARD:
			if (layout == null) {
				start(context, new Intent(context, MapCardActivity.class).putExtra("ActionItem", item));
				return;
			}
			break;
		}
		if (layout != null) {
			// Nothing embeds for this type: the screen shows its title alone.
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		intent.putExtra("PlusParams", plusParams);
		if (!item.keepHistory) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
		} else {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/**
	 * Starts the screen: for a result from an activity, else in a new task.
	 */
	private static void start(Context context, Intent intent) {
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
		} else {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/**
	 * Opens the item with its extra params appended to actionParam.
	 */
	public static void open(BaseActivity activity, ActionItem item, InnerItem innerItem) {
		if (item.extraParams != null && item.extraParams.length() > 0) {
			item.actionParam = item.actionParam + item.extraParams;
		}
		launch(activity, item, innerItem);
	}

	/**
	 * Shows a failed result: its actions as a choice when it has some, else the message.
	 */
	public static void showError(Activity activity, String message, ActionResult result) {
		activity.runOnUiThread(new ResultDialogTask(result, activity, message));
	}

	public static void showErrorPage(Activity activity, String message, ActionResult result) {
		showError(activity, message, result);
	}

	public static void showResultDialog(Activity activity, String message, ActionResult result) {
		showError(activity, message, result);
	}
}
