/*
 * Builds every request from three parts: the server address from getServerUrl, a method path under
 * /api with pageExt as the extension, and the identity query from getCommonParams. It hands that
 * url to HttpHelper and wraps the returned JsonNode in a result class. Most calls go through
 * callApi, but the fetch methods take a server-relative address from an earlier answer and append
 * the identity params themselves. loginStr and pageExt are static, so a change affects every later
 * request. An instance does nothing but pass a screen's touches to BaseActivity.onScreenTouch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import java.net.URLEncoder;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.R;

/**
 * The client of the app's server: its address, the parameters every request carries, and the
 * calls that load the app's data. Built around a screen, it also forwards that screen's touches.
 */
public class ApiClient implements TouchEventListener {
	/**
	 * Extension of the server's pages.
	 */
	public static String pageExt = "aspx";
	/**
	 * The signed-in user's login string, sent with every request.
	 */
	public static String loginStr = "";

	/**
	 * Set only by the public constructor, and onTouch needs it.
	 */
	private BaseActivity activity;

	protected ApiClient() {
	}

	public ApiClient(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouch(MotionEvent event) {
		// Forwards every touch without inspecting the event.
		activity.onScreenTouch();
	}

	/**
	 * All the logging helpers end here at debug level; only logError uses error level and keeps
	 * the exception.
	 */
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void log(String msg) {
		log("ApiClient", msg);
	}

	public static void debug(String tag, String msg) {
		log(tag, msg);
	}

	public static void debugLog(String tag, String msg) {
		log(tag, msg);
	}

	public static void logDebug(String tag, String msg) {
		log(tag, msg);
	}

	public static void logError(String tag, String msg, Throwable e) {
		Log.e(tag, msg, e);
	}

	/**
	 * The app's own analytics, chosen by the analytics backend "2": sessions are only logged.
	 */
	public static void init(Activity activity) {
		// init, startSession and stopSession only write a debug line: the word, then the
		// activity's class name relative to the app's package.
		log("Analytics", "init " + activity.getLocalClassName());
	}

	public static void startSession(Activity activity) {
		log("Analytics", "start " + activity.getLocalClassName());
	}

	public static void stopSession(Activity activity) {
		log("Analytics", "stop " + activity.getLocalClassName());
	}

	/**
	 * The server's address plus sub. The string resource server_url holds it; the system property
	 * client59.server overrides it.
	 */
	public static String getServerUrl(Context context, String sub) {
		// The system property wins whenever it is set; sub is appended as it is, so it must bring
		// its own leading slash when one is needed.
		return System.getProperty("client59.server", context.getString(R.string.server_url)) + sub;
	}

	/**
	 * The identity parameters, each as "&key=value".
	 */
	public static String getCommonParams(Context context) {
		// Every parameter begins with '&', so the string can follow any query; each value is read
		// at call time, so a new loginStr or user id applies from the next request on.
		return "&ClientID=" + MyApplication.clientId + "&AppID=" + context.getPackageName() + "&LoginStr=" + loginStr
				+ "&UserID=" + MyApplication.userId + "&Ver=" + context.getString(R.string.app_version_name);
	}

	/**
	 * The url of an image at the given size: a relative path gets the server's address, and a
	 * non-zero size is asked for with w and h.
	 */
	public static String getImageUrl(Context context, String url, int w, int h) {
		// Null or empty gives an empty string, not the server's address.
		if (url == null || url.length() == 0) {
			return "";
		}
		// Anything starting with 'http' is taken as complete; anything else gets the server
		// address and a leading slash if missing, so 'img/a.jpg' and '/img/a.jpg' give the same
		// url.
		String full = url.startsWith("http") ? url : getServerUrl(context, url.startsWith("/") ? url : "/" + url);
		// Both sizes must be 0 to skip the size parameters; one non-zero size sends both, so 100
		// by 0 adds 'w=100&h=0'.
		if (w == 0 && h == 0) {
			return full;
		}
		// Uses '&' when the url already has a query: 'a.jpg?v=2' at 50 by 50 becomes
		// 'a.jpg?v=2&w=50&h=50'.
		return full + (full.contains("?") ? "&" : "?") + "w=" + w + "&h=" + h;
	}

	/**
	 * Square size: 80 asks for w=80&h=80.
	 */
	public static String getImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	public static String buildImageUrl(Context context, String url, int w, int h) {
		return getImageUrl(context, url, w, h);
	}

	/**
	 * The launcher's settings: its entries, categories and header icon.
	 */
	public static MainSettings loadSettings(Context context) throws Exception {
		// With an empty query the common params follow the '?' directly, giving '?&ClientID=...'.
		return new MainSettings(callApi(context, "loadSettings", ""));
	}

	/**
	 * The logged-in user's messages newer than lastId, oldest first.
	 */
	public static java.util.ArrayList<PushMessage> checkNewMessages(Context context, long lastId) throws Exception {
		java.util.ArrayList<PushMessage> messages = new java.util.ArrayList<PushMessage>();
		// Sending the newest id already held as LastID asks only for messages after it; the list
		// keeps the order the answer gives.
		for (JsonNode node : callApi(context, "checkNewMessages", "LastID=" + lastId).getList("messages")) {
			messages.add(new PushMessage(node));
		}
		return messages;
	}

	/**
	 * The signed-in user's profile; a failed status when nobody is signed in.
	 */
	public static UserInfo getUserInfo(Context context) throws Exception {
		return new UserInfo(callApi(context, "getUserInfo", ""));
	}

	/**
	 * A user's profile from the address that the user's home page gives.
	 */
	public static UserInfoResult fetchUserInfo(Context context, String url) throws Exception {
		// No '?' is added: the common params start with '&', so the given address must already
		// carry a query.
		return new UserInfoResult(HttpHelper.request(context, getServerUrl(context, url) + getCommonParams(context), 0, true, false));
	}

	/**
	 * A user's home page; actionParam names the user ("&hpUid=7"), else it is the signed-in user's.
	 */
	public static HomePageData getHomePage(Context context, String actionParam, int page, int pageSize) throws Exception {
		// actionParam is appended after an '&' without encoding, so '&hpUid=7' gives '&&hpUid=7'
		// and an empty one leaves a trailing '&'.
		return new HomePageData(callApi(context, "getHomePage", "page=" + page + "&pageSize=" + pageSize + "&" + actionParam));
	}

	/**
	 * One page of a personal list from the address that the user's home page gives.
	 */
	public static PersonalListResult fetchPersonalList(Context context, String url, int page, int pageSize) throws Exception {
		// Built like fetchUserInfo, with page and pageSize placed before the common params.
		url = getServerUrl(context, url) + "&page=" + page + "&pageSize=" + pageSize + getCommonParams(context);
		return new PersonalListResult(HttpHelper.request(context, url, 0, true, false));
	}

	/**
	 * A module page: its modules, each with its entries.
	 */
	public static ModulePage loadModulePage(Context context, String apiPath, String actionParam) throws Exception {
		// Both values are URL-encoded, so an actionParam holding '&' or '=' arrives as a single
		// parameter.
		return new ModulePage(callApi(context, "loadModulePage", "apiPath=" + encode(apiPath) + "&actionParam=" + encode(actionParam)));
	}

	/**
	 * The page of an article: its HTML for the screen's width (unless noOptimize is 1), title,
	 * original address, link actions and page count.
	 */
	public static PageResult getContentShowInfo(Context context, int zid, int actionId, String url, String actionParam, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
		return loadPage(context, "getContentShowInfo", zid, actionId, url, actionParam, page, noOptimize, navId, refresh, width, item, reload);
	}

	/**
	 * A commodity's HTML detail.
	 */
	public static PageResult loadDetail(Context context, int zid, int actionId, String url, String actionParam, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
		return loadPage(context, "loadDetail", zid, actionId, url, actionParam, page, noOptimize, navId, refresh, width, item, reload);
	}

	/**
	 * A person page: the person and their articles.
	 */
	public static PageResult loadHtmlPage(Context context, int zid, int actionId, String url, String actionParam, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
		return loadPage(context, "loadHtmlPage", zid, actionId, url, actionParam, page, noOptimize, navId, refresh, width, item, reload);
	}

	/**
	 * A weibo's detail HTML.
	 */
	public static PageResult loadWeiboDetail(Context context, int zid, int actionId, String url, String actionParam, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
		return loadPage(context, "loadWeiboDetail", zid, actionId, url, actionParam, page, noOptimize, navId, refresh, width, item, reload);
	}

	private static PageResult loadPage(Context context, String method, int zid, int actionId, String url, String actionParam, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
		// The four page loaders differ only in the method name; item.toParamString is encoded into
		// the single ActionItem parameter, and reload is sent as the text true or false.
		return new PageResult(callApi(context, method, "zid=" + zid + "&actionId=" + actionId + "&url=" + encode(url) + "&actionParam="
				+ encode(actionParam) + "&page=" + page + "&noOptimize=" + noOptimize + "&navId=" + encode(navId) + "&refresh="
				+ encode(refresh) + "&width=" + width + "&ActionItem=" + encode(item.toParamString()) + "&reload=" + reload));
	}

	/**
	 * One page of a weibo's list.
	 */
	public static WeiboListResult loadWeiboList(Context context, String weiboId, int page, boolean refresh) throws Exception {
		// refresh is sent as the text true or false.
		return new WeiboListResult(callApi(context, "loadWeiboList", "weiboId=" + encode(weiboId) + "&page=" + page + "&refresh=" + refresh));
	}

	/**
	 * Tells the server that a content page was shown.
	 */
	public static void pageLoaded(Context context, String url, int type) throws Exception {
		// The answer is thrown away; the caller learns of a failure only if the request throws.
		callApi(context, "pageLoaded", "url=" + encode(url) + "&type=" + type);
	}

	/**
	 * What a link of a content page means: "action:N" opens the page's N-th action, "actiongroup:N"
	 * its N-th group, "content:URL#NAVID" fetches that page of the app's content, and a web address
	 * is another site's page.
	 */
	public static UrlInfo parseUrl(Context context, String url) {
		UrlInfo info = new UrlInfo();
		// Without a colon, colon is -1, so scheme is empty and rest is the whole url; such a url
		// matches no branch and comes back as a blank UrlInfo.
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		String rest = url.substring(colon + 1);
		// 'action:3' gives ACTION with param '3'; the number stays a string for the caller to
		// read.
		if (scheme.equals("action") || scheme.equals("actiongroup")) {
			info.type = scheme.equals("action") ? UrlType.ACTION : UrlType.ACTIONGROUP;
			info.param = rest;
		} else if (scheme.equals("content")) {
			info.reloadContent = true;
			// 'content:page.aspx#n5' gives url 'page.aspx' and navId 'n5'; without '#' navId is
			// empty.
			int hash = rest.indexOf('#');
			info.url = hash < 0 ? rest : rest.substring(0, hash);
			info.navId = hash < 0 ? "" : rest.substring(hash + 1);
		} else if (scheme.startsWith("http")) {
			info.isOrgUrl = true;
			info.url = url;
		}
		return info;
	}

	public static String resizeImageUrl(Context context, String url, int w, int h) {
		return getImageUrl(context, url, w, h);
	}

	private static JsonNode callApi(Context context, String method, String query) throws Exception {
		// Example: method 'loadList' with query 'page=1' gives the server address, then
		// '/api/loadList.aspx?page=1', then the common params; pageExt is read on every call.
		return HttpHelper.request(context, getServerUrl(context, "") + "/api/" + method + "." + pageExt + "?" + query + getCommonParams(context),
				0, true, false);
	}

	private static String encode(String value) throws Exception {
		// UTF-8 form encoding turns a space into '+' and '&' into '%26', so a value never splits
		// the query.
		return URLEncoder.encode(value, "UTF-8");
	}

	/**
	 * One page of the action's list; param is appended to the query as it is ("&entryId=e1"). Page 0
	 * of a lottery list draws a prize.
	 */
	public static ListInfo loadList(Context context, ActionItem item, String param, int page, int imageSize, boolean refresh) throws Exception {
		// apiPath and actionParam are encoded, but param is appended raw, so it must bring its own
		// leading '&'; null adds nothing.
		return new ListInfo(callApi(context, "loadList", "apiPath=" + encode(item.apiPath) + "&listType=" + item.listType + "&actionParam="
				+ encode(item.actionParam) + "&page=" + page + "&imageSize=" + imageSize + "&refresh=" + refresh + (param == null ? "" : param)));
	}

	/**
	 * Width only, with h=0: 120 adds 'w=120&h=0', and size 0 returns the plain address.
	 */
	public static String getImageUrlForSize(Context context, String url, int size) {
		return getImageUrl(context, url, size, 0);
	}

	/**
	 * The card of the place that the action names by its sourceId.
	 */
	public static MapCard loadMapCard(Context context, ActionItem item) throws Exception {
		return new MapCard(callApi(context, "loadMapCard", "sourceId=" + encode(item.sourceId)));
	}

	/**
	 * Takes the item out of the signed-in user's favourites.
	 */
	public static FavoriteResult removeFavorite(BaseActivity activity, long itemId, long groupId) throws Exception {
		return new FavoriteResult(callApi(activity, "removeFavorite", "itemId=" + itemId + "&groupId=" + groupId));
	}

	/**
	 * Deletes a comment of the signed-in user's.
	 */
	public static ActionResult deleteComment(BaseActivity activity, long commentId) throws Exception {
		// Only the StatusInfo child is parsed; anything else in the answer is dropped.
		return new ActionResult(callApi(activity, "deleteComment", "commentId=" + commentId).getChild("StatusInfo"));
	}

	/**
	 * Posts a comment on the item, a reply when replyUserId and replyCommentId name the comment
	 * answered.
	 */
	public static SubmitResult postComment(BaseActivity activity, long itemId, String content, long replyUserId, long replyCommentId,
			long orderId, String picIds, String params) throws Exception {
		// content, picIds and params are encoded; replyUserId and replyCommentId are always sent,
		// even for a comment that answers nothing.
		return new SubmitResult(callApi(activity, "postComment", "itemId=" + itemId + "&content=" + encode(content) + "&replyUserId="
				+ replyUserId + "&replyCommentId=" + replyCommentId + "&orderId=" + orderId + "&picIds=" + encode(picIds) + "&params="
				+ encode(params)));
	}

	/**
	 * The signed-in user's cart, by seller.
	 */
	public static CartResult loadShopCart(Context context) throws Exception {
		return new CartResult(callApi(context, "loadShopCart", ""));
	}

	/**
	 * One page of an item's comments, newest first; actionParam names the item ("itemId=1").
	 */
	public static CommentResult loadComments(BaseActivity activity, String actionParam, int page, int pageSize) throws Exception {
		// pageQuery encodes actionParam whole, so 'itemId=1' arrives as 'itemId%3D1' inside the
		// single actionParam value.
		return new CommentResult(callApi(activity, "loadComments", pageQuery(actionParam, page, pageSize)));
	}

	/**
	 * One page of order comments, newest first, of the order ("OID=1") and the item ("itemid=1")
	 * that actionParam names.
	 */
	public static CommentResult loadOrderComments(BaseActivity activity, String actionParam, int page, int pageSize) throws Exception {
		return new CommentResult(callApi(activity, "loadOrderComments", pageQuery(actionParam, page, pageSize)));
	}

	/**
	 * One page of the messages with the seller that params names ("&toUID=1"), page 1 the newest,
	 * each page oldest first.
	 */
	public static MessageResult loadMessages(Context context, String params, int page, int pageSize) throws Exception {
		// params begins with '&' but is still encoded as one value, giving
		// 'actionParam=%26toUID%3D1'.
		return new MessageResult(callApi(context, "loadMessages", pageQuery(params, page, pageSize)));
	}

	private static String pageQuery(String actionParam, int page, int pageSize) throws Exception {
		return "actionParam=" + encode(actionParam) + "&page=" + page + "&pageSize=" + pageSize;
	}

	/**
	 * A quote for buying quantity of the item's SKU to the address: its shipping and discount.
	 */
	public static OrderSubmitResult quoteOrder(BaseActivity activity, long itemId, int quantity, long addressId, long skuId) throws Exception {
		// Only asks for a quote and places nothing; submitOrder sends the same four values to
		// place the order.
		return new OrderSubmitResult(callApi(activity, "quoteOrder", "itemId=" + itemId + "&quantity=" + quantity + "&addressId=" + addressId
				+ "&skuId=" + skuId));
	}

	/**
	 * Places the order for quantity of the item's SKU to the address.
	 */
	public static SubmitResponse submitOrder(BaseActivity activity, long itemId, long skuId, int quantity, long addressId) throws Exception {
		// The argument order differs from quoteOrder, with skuId second here, though both send the
		// same query names.
		return new SubmitResponse(callApi(activity, "submitOrder", "itemId=" + itemId + "&skuId=" + skuId + "&quantity=" + quantity
				+ "&addressId=" + addressId));
	}

	/**
	 * Stores the signed-in user's address under its id.
	 */
	public static ActionResult modifyAddress(BaseActivity activity, ReceiverAddress address) throws Exception {
		// id comes first, then the address's own fields from toQuery after an '&'; only StatusInfo
		// is read back.
		return new ActionResult(callApi(activity, "modifyAddress", "id=" + address.id + "&" + address.toQuery()).getChild("StatusInfo"));
	}

	/**
	 * The signed-in user's receiver addresses.
	 */
	public static AddressInfo loadAddresses(Context context) throws Exception {
		return new AddressInfo(callApi(context, "loadAddresses", ""));
	}

	/**
	 * The regions under the one of that id, the provinces under 0.
	 */
	public static CityListResult loadCityList(BaseActivity activity, int parentId) throws Exception {
		// Each call returns one level, so the picker calls again with the chosen region's id to go
		// one level down.
		return new CityListResult(callApi(activity, "loadCityList", "parentId=" + parentId));
	}

	/**
	 * An order's packages and the entries of the one that params names ("OID=1001&package=2").
	 */
	public static LogisticResponse loadLogistic(Context context, String params) throws Exception {
		// The whole params string becomes one encoded value: 'OID=1001&package=2' is sent as
		// 'OID%3D1001%26package%3D2'.
		return new LogisticResponse(callApi(context, "loadLogistic", "params=" + encode(params)));
	}

	/**
	 * One page of the signed-in user's orders that actionParam's filter picks.
	 */
	public static WeShopOrder getMyOrders(BaseActivity activity, String actionParam, int pageSize, int page) throws Exception {
		// pageSize comes before page here, the reverse of the comment and message loaders.
		return new WeShopOrder(callApi(activity, "getMyOrders", "actionParam=" + encode(actionParam) + "&pageSize=" + pageSize + "&page=" + page));
	}

	/**
	 * What paying the trades ("1001,1002") takes.
	 */
	public static PayInfo getPayInfo(Context context, String tradeIds, long toUid) throws Exception {
		// tradeIds goes as one comma-separated value, with each comma encoded as '%2C'.
		return new PayInfo(callApi(context, "getPayInfo", "TIDs=" + encode(tradeIds) + "&toUID=" + toUid));
	}
}
