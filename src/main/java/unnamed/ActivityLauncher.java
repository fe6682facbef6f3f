/*
 * Routes an ActionItem to what shows it, by its type code: some types load data first through
 * their own task, some embed a view into a given layout, and some start an activity directly. A
 * type with no case, or whose case does not apply (an embed-only type without a layout, a
 * start-only type with a layout), breaks out of the switch to the generic path. With a layout,
 * that path shows nothing; without one, it starts BaseActivity with the item's fields as extras.
 * The mode worked out once at the top decides how every started screen is launched.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.LoginActivity;
import cn.ralrotra.client59.HtmlModeActivity;
import cn.ralrotra.client59.ImageViewerActivity;
import cn.ralrotra.client59.MediaPlayerActivity;
import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.PhoneGap;
import cn.ralrotra.client59.MapCardActivity;
import cn.ralrotra.client59.component.LayoutRelative;
import cn.ralrotra.client59.ShareActivity;
import cn.ralrotra.client59.view.WeShopLoginView;
import cn.ralrotra.client59.view.CommodityDetailPageView;
import cn.ralrotra.client59.view.ContentShowView;
import cn.ralrotra.client59.view.PersonDetailPageView;
import cn.ralrotra.client59.view.WeiboDetailPageView;
import cn.ralrotra.client59.view.WeShopAlbumCoverView;
import cn.ralrotra.client59.view.ActionView;
import cn.ralrotra.client59.view.WeShopCommentListView;
import cn.ralrotra.client59.view.WeShopEvaluationView;
import cn.ralrotra.client59.view.WeShopMessageHistroyListView;
import cn.ralrotra.client59.view.WeShopMyOrderView;
import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client59.view.WeShopSelectCityView;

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
	/**
	 * Compared with item.subType; a telephone item with any other sub type goes to the generic
	 * BaseActivity path.
	 */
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
	 * An article, a weibo's detail, a person page and a commodity's HTML detail, hosted by
	 * BaseActivity.
	 */
	public static final int TYPE_ARTICLE = 2;
	public static final int TYPE_WEIBO = 12;
	public static final int TYPE_PERSON = 13;
	public static final int TYPE_COMMODITY = 14;
	/**
	 * Shares the item's title, icon and value (ShareActivity).
	 */
	public static final int TYPE_SHARE = 19;
	/**
	 * A web app in the PhoneGap screen; value is its address.
	 */
	public static final int TYPE_PHONEGAP = 15;
	/**
	 * The image viewer for sourceId.
	 */
	public static final int TYPE_IMAGE = 16;
	/**
	 * The media player for the address in value.
	 */
	public static final int TYPE_MEDIA = 17;
	/**
	 * Opens a list (ListOpenTask); its listType picks the list's view.
	 */
	public static final int TYPE_LIST = 10;
	/**
	 * A place's card (MapCardActivity); sourceId names the place.
	 */
	public static final int TYPE_MAP_CARD = 18;
	/**
	 * A shop item's detail page (ItemDetailTask); sourceId is the item's id.
	 */
	public static final int TYPE_ITEM_DETAIL = 200;
	/**
	 * The signed-in user's shopping cart (ShopCartTask).
	 */
	public static final int TYPE_SHOP_CART = 201;
	/**
	 * The album covers of the screen's "CoverInfo", hosted by BaseActivity.
	 */
	public static final int TYPE_ALBUM_COVER = 200007;
	/**
	 * An item's comments (actionParam "itemId=<id>", sourceId the item's id) and order comments
	 * (actionParam "OID=<id>" and/or "itemid=<id>", else all), hosted by BaseActivity.
	 */
	public static final int TYPE_ITEM_COMMENTS = 221;
	public static final int TYPE_ORDER_COMMENTS = 222;
	/**
	 * The messages with a seller (actionParam "&toUID=<seller>", else the shop's), hosted by
	 * BaseActivity.
	 */
	public static final int TYPE_MESSAGES = 250;
	/**
	 * An evaluation with photos: a comment when isComment is set, else it finishes the order that
	 * actionParam names ("&itemid=<id>&OID=<id>").
	 */
	public static final int TYPE_EVALUATION = 220;
	/**
	 * The form that an answer's "ApiFormShowList" opens; without one, an empty form.
	 */
	public static final int TYPE_FORM = 3;
	/**
	 * Buy now: the order to confirm (OrderSubmitTask); actionParam "?ItemID=1&SkuID=11&BuyCount=1".
	 */
	public static final int TYPE_ORDER_CONFIRM = 230;
	/**
	 * The user's orders, those of the filter in actionParam ("FilterType=3"), hosted by
	 * BaseActivity; and the same list after an order was placed ("buyok").
	 */
	public static final int TYPE_ORDER_FILTER = 232;
	public static final int TYPE_ORDERS_DONE = 200003;
	/**
	 * The receiver addresses (ReceiverAddressTask), to pick one from.
	 */
	public static final int TYPE_ADDRESS_LIST = 210;
	/**
	 * The address form, hosted by BaseActivity: a new address (IsFirst when the user has none) or,
	 * with IsModify, the "ReceiverInfo" address.
	 */
	public static final int TYPE_ADDRESS_ADD = 211;
	public static final int TYPE_ADDRESS_MODIFY = 213;
	/**
	 * The "ReceiverInfo" address, hosted by BaseActivity.
	 */
	public static final int TYPE_ADDRESS_DETAIL = 200004;
	/**
	 * A level of the region picker, hosted by BaseActivity.
	 */
	public static final int TYPE_SELECT_CITY = 200005;
	/**
	 * An order's logistics (LogisticInfoTask); actionParam "OID=1001".
	 */
	public static final int TYPE_LOGISTICS = 202;
	/**
	 * Pays a trade (PayLaunchTask); actionParam "TID=1001".
	 */
	public static final int TYPE_PAY = 203;

	/**
	 * Empty plus params and no layout, so the item is always started, never embedded.
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		launch(context, item, "", innerItem, null);
	}

	/**
	 * Opens the item with plusParams for the screen. With a layout the screen's content is embedded
	 * there instead of started: mode -1; an activity starts it for a result (mode 1), any other
	 * context starts it (mode 0).
	 */
	public static void launch(Context context, ActionItem item, String plusParams, InnerItem innerItem, LayoutRelative layout) {
		// Example: a layout given gives -1 whatever the context; no layout and an Activity gives
		// 1; no layout and a service or application context gives 0, which later adds
		// FLAG_ACTIVITY_NEW_TASK because Android needs it to start an activity from outside an
		// activity.
		int mode = layout != null ? -1 : context instanceof Activity ? 1 : 0;
		// Every embedded view and every load task gets these full-size parameters, so embedded
		// content fills the layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Each case either returns after handling the item or breaks to the generic path below; a
		// break means the case's condition on the layout did not hold.
		switch (item.typeCode()) {
		case TYPE_TEL:
			// Dialing happens only when nothing is embedded; a dial item with a layout, or any
			// non-dial telephone item, reaches the generic path, which with a layout shows
			// nothing.
			if (item.subType == SUBTYPE_DIAL && layout == null) {
				// ACTION_DIAL opens the dialer with the number filled in instead of placing the
				// call, so the call permission is not needed.
				context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.value)));
				return;
			}
			break;
		case TYPE_USER_INFO:
			// Loading types hand mode, layout and params to their task and always return, so they
			// never reach the generic path, with or without a layout.
			new ActionLaunchTask(context, item, plusParams, mode, innerItem, layout, params).execute();
			return;
		case TYPE_HOME_PAGE:
			new HomePageLoadTask(context, item, mode, innerItem, layout, params).execute();
			return;
		case TYPE_PHONE_LOGIN:
			if (layout != null) {
				// Embedded only; without a layout the phone log-in falls to the generic
				// BaseActivity start.
				layout.addView(new WeShopLoginView(context), params);
				return;
			}
			break;
		case TYPE_LOGIN:
			// LoginActivity is started even when a layout is given, so this type is never
			// embedded; with a layout the mode is -1 and startScreen starts it as a new task.
			startScreen(context, new Intent(context, LoginActivity.class), mode);
			return;
		case TYPE_MODULE_PAGE:
			// A null plusParams becomes empty only here; the other tasks that take plusParams get
			// it unchanged.
			new PageLoadTask(context, item, plusParams == null ? "" : plusParams, mode, innerItem, layout, params).execute();
			return;
		case TYPE_ARTICLE:
		case TYPE_WEIBO:
		case TYPE_PERSON:
		case TYPE_COMMODITY:
			if (layout != null) {
				// A layout must come with a BaseActivity context, or this cast throws
				// ClassCastException; the same holds in every embedding case below.
				BaseActivity host = (BaseActivity) context;
				int type = item.typeCode();
				// Picks the view by type: 2 the article, 12 the weibo, 13 the person, and the
				// remaining member of this group, 14, the commodity detail.
				layout.addView(type == TYPE_ARTICLE ? new ContentShowView(host, item) : type == TYPE_WEIBO ? new WeiboDetailPageView(host, item)
						: type == TYPE_PERSON ? new PersonDetailPageView(host, item) : new CommodityDetailPageView(host, item), params);
				return;
			}
			break;
		case TYPE_SHARE:
			if (layout == null) {
				Intent share = new Intent(context, ShareActivity.class).putExtra("ActionItem", item);
				// Only a non-activity context (mode 0) gets FLAG_ACTIVITY_NEW_TASK; this start
				// bypasses startScreen, so sharing never returns a result, even to an activity.
				context.startActivity(mode == 0 ? share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : share);
				return;
			}
			break;
		case TYPE_WEB:
		case TYPE_PHONEGAP:
		case TYPE_IMAGE:
		case TYPE_MEDIA:
			if (layout == null) {
				// screenIntent picks the activity; with mode 1 it is started for REQUEST_ACTION so
				// the calling activity receives its result.
				startScreen(context, screenIntent(context, item), mode);
				return;
			}
			break;
		case TYPE_LIST:
			new ListOpenTask(context, item, plusParams, mode, innerItem, layout, params).execute();
			return;
		case TYPE_MAP_CARD:
			if (layout == null) {
				// Started, never embedded: with a layout the map card falls to the generic path
				// and shows nothing.
				startScreen(context, new Intent(context, MapCardActivity.class).putExtra("ActionItem", item), mode);
				return;
			}
			break;
		case TYPE_ITEM_DETAIL:
			new ItemDetailTask(context, item, mode, innerItem, layout, params).execute();
			return;
		case TYPE_SHOP_CART:
			new ShopCartTask(context, item, mode, innerItem, layout, params).execute();
			return;
		case TYPE_ALBUM_COVER:
			if (layout != null) {
				// Unlike the detail views, this view is given only the host, not the item.
				layout.addView(new WeShopAlbumCoverView((BaseActivity) context), params);
				return;
			}
			break;
		case TYPE_ITEM_COMMENTS:
		case TYPE_ORDER_COMMENTS:
		case TYPE_MESSAGES:
		case TYPE_EVALUATION:
		case TYPE_FORM:
			if (layout != null) {
				BaseActivity host = (BaseActivity) context;
				int type = item.typeCode();
				// Messages and evaluation get their own views, the form gets an ActionView over an
				// ActionInfo built from a JsonNode of null, and both comment types share the
				// comment list view.
				layout.addView(type == TYPE_MESSAGES ? new WeShopMessageHistroyListView(host, item) : type == TYPE_EVALUATION
						? new WeShopEvaluationView(host, item) : type == TYPE_FORM ? new ActionView(host, new ActionInfo(new JsonNode(null)))
						: new WeShopCommentListView(host, item), params);
				return;
			}
			break;
		case TYPE_ORDER_CONFIRM:
			new OrderSubmitTask(context, item, mode, innerItem, layout, params).execute();
			return;
		case TYPE_ADDRESS_LIST:
			new ReceiverAddressTask(context, item, mode, innerItem, layout, params).execute();
			return;
		case TYPE_LOGISTICS:
			new LogisticInfoTask(context, item, mode, innerItem, layout, params).execute();
			return;
		case TYPE_PAY:
			// Paying takes only context and item, no mode, layout or inner item, so it runs the
			// same way whether or not a layout was given.
			new PayLaunchTask(context, item).execute();
			return;
		case TYPE_ORDER_FILTER:
		case TYPE_ORDERS_DONE:
		case TYPE_ADDRESS_ADD:
		case TYPE_ADDRESS_MODIFY:
		case TYPE_ADDRESS_DETAIL:
		case TYPE_SELECT_CITY:
			if (layout != null) {
				// orderView maps these six types onto four views; add and modify share the address
				// form.
				layout.addView(orderView((BaseActivity) context, item.typeCode()), params);
				return;
			}
			break;
		}
		if (layout != null) {
			// Nothing embeds for this type: the screen shows its title alone.
			return;
		}
		// BaseActivity receives the whole item and, separately, its zid, action id, source id and
		// action param, plus the inner item and the plus params.
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		intent.putExtra("PlusParams", plusParams);
		// FLAG_ACTIVITY_NO_HISTORY keeps the screen off the back stack once the user leaves it, so
		// back skips it; items with keepHistory stay.
		if (!item.keepHistory) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		startScreen(context, intent, mode);
	}

	/**
	 * The screen of a web address, web app, image or media item, with what it shows; a relative
	 * address is on the server. The web screens get the shop's ad.
	 */
	private static Intent screenIntent(Context context, ActionItem item) {
		// Worked out for every type but used only by the web-app and media screens; sizes 0 and 0
		// give the plain full address, so 'media/a.mp4' becomes the server address plus
		// '/media/a.mp4'.
		String url = ApiClient.getImageUrl(context, item.value, 0, 0);
		switch (item.typeCode()) {
		case TYPE_WEB:
			// Web pages get a WebModeInfo built from the item instead of the resolved url.
			return new Intent(context, HtmlModeActivity.class).putExtra("WebModeInfo", new WebModeInfo(context, item)).putExtra("advInfo", MyApplication.advInfo);
		case TYPE_PHONEGAP:
			return new Intent(context, PhoneGap.class).putExtra("url", url).putExtra("advInfo", MyApplication.advInfo);
		case TYPE_IMAGE:
			return new Intent(context, ImageViewerActivity.class).putExtra("SourceID", item.sourceId);
		// launch calls this only for the four start types, so the default is the media type.
		default:
			return new Intent(context, MediaPlayerActivity.class).putExtra("url", url);
		}
	}

	/**
	 * The view of an order or address screen that the host builds from its intent's extras.
	 */
	private static android.view.View orderView(BaseActivity host, int type) {
		// Called only with the six order and address types; the default covers the add and modify
		// address types.
		switch (type) {
		case TYPE_ORDER_FILTER:
		case TYPE_ORDERS_DONE:
			return new WeShopMyOrderView(host);
		case TYPE_ADDRESS_DETAIL:
			return new WeShopReceiverAddressDetailView(host);
		case TYPE_SELECT_CITY:
			return new WeShopSelectCityView(host);
		default:
			return new WeShopReceiverAddressAddView(host);
		}
	}

	/**
	 * Starts the screen for a result from an activity (mode 1), else as a new task.
	 */
	private static void startScreen(Context context, Intent intent, int mode) {
		// Mode 1 is set only when context is an Activity, so this cast holds; mode 0, and mode -1
		// from the log-in type, start as a new task.
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
		} else {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/**
	 * Opens the item with its extra params appended to actionParam.
	 */
	public static void open(BaseActivity activity, ActionItem item, InnerItem innerItem) {
		// actionParam is changed on the item itself, so every open adds extraParams again: 'a=1'
		// with '&b=2' becomes 'a=1&b=2', and a second open gives 'a=1&b=2&b=2'. A null or empty
		// extraParams leaves it unchanged.
		if (item.extraParams != null && item.extraParams.length() > 0) {
			item.actionParam = item.actionParam + item.extraParams;
		}
		launch(activity, item, innerItem);
	}

	/**
	 * Shows a failed result: its actions as a choice when it has some, else the message.
	 */
	public static void showError(Activity activity, String message, ActionResult result) {
		// Callable from any thread: the dialog task is posted to the UI thread.
		activity.runOnUiThread(new ResultDialogTask(result, activity, message));
	}

	/**
	 * Shows the same dialog as showError; no separate page is built.
	 */
	public static void showErrorPage(Activity activity, String message, ActionResult result) {
		showError(activity, message, result);
	}

	/**
	 * Also the same dialog as showError.
	 */
	public static void showResultDialog(Activity activity, String message, ActionResult result) {
		showError(activity, message, result);
	}
}
