/*
 * The stub server's shop pages: item details with their SKU grids and stock, favourites, the
 * comments on items, and each user's cart by seller. The state keeps them under "shopItems",
 * "sellers", "itemComments", "favorites" (item ids by user id) and "carts" (lines by user id);
 * "currency" is the shop's currency sign. Parameter names are matched whatever their case.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class ShopPages implements StubServer.Pages {
	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		JSONObject state = server.state;
		JSONObject me = AccountPages.userOf(server, query);
		switch (page) {
		case "/weshop/item/WsItemDetails":
			return details(server, me, param(query, "itemId"));
		case "/weshop/order/WsShopCartListSimple":
			return StubServer.ok("").put("count", me == null ? 0 : count(cart(state, me)));
		case "/weshop/order/WsShopCartAdd":
			return me == null ? StubServer.fail("请先登录") : addToCart(state, me, param(query, "itemId"), param(query, "skuId"), param(query, "num"));
		case "/api/loadShopCart":
			return me == null ? StubServer.fail("请先登录") : cart(server, me);
		case "/weshop/item/WsUserFavAdd":
		case "/api/removeFavorite": {
			String itemId = param(query, "itemId");
			if (me == null || state.getJSONObject("shopItems").optJSONObject(itemId) == null) {
				return StubServer.fail(me == null ? "请先登录" : "商品不存在");
			}
			JSONArray mine = list(state.getJSONObject("favorites"), me);
			int at = indexOf(mine, Long.parseLong(itemId));
			if (page.startsWith("/weshop") && at < 0) {
				mine.put(Long.parseLong(itemId));
			} else if (page.startsWith("/api") && at >= 0) {
				mine.remove(at);
			}
			return StubServer.ok("").put("favoriteCount", favoriteCount(state, Long.parseLong(itemId)));
		}
		case "/api/postComment":
			return postComment(server, me, query);
		case "/api/deleteComment": {
			JSONArray comments = state.getJSONArray("itemComments");
			int at = indexOf(comments, "commentId", Long.parseLong(param(query, "commentId")));
			if (me == null || at < 0) {
				return StubServer.fail(me == null ? "请先登录" : "评论不存在");
			}
			if (comments.getJSONObject(at).getLong("uid") != me.getLong("uid")) {
				return StubServer.fail("只能删除自己的评论");
			}
			comments.remove(at);
			return StubServer.ok("已删除");
		}
		default:
			return null;
		}
	}

	/**
	 * An item's page for the user: whether it is a favourite, its SKU grid (an empty object where
	 * a pair is not sold), its linked users and its comments, newest first.
	 */
	private static JSONObject details(StubServer server, JSONObject me, String itemId) throws Exception {
		JSONObject state = server.state;
		JSONObject item = state.getJSONObject("shopItems").optJSONObject(itemId);
		if (item == null) {
			return StubServer.fail("商品不存在或已下架");
		}
		long id = Long.parseLong(itemId);
		JSONArray skus = new JSONArray();
		for (int i = 0; i < item.getJSONArray("skus").length(); i++) {
			skus.put(item.getJSONArray("skus").isNull(i) ? new JSONObject() : item.getJSONArray("skus").getJSONObject(i));
		}
		JSONObject detail = new JSONObject().put("itemId", id).put("groupId", item.getLong("seller")).put("title", item.getString("title"))
				.put("isFavorite", me != null && indexOf(list(state.getJSONObject("favorites"), me), id) >= 0)
				.put("favoriteCount", favoriteCount(state, id)).put("pictures", objects(item.getJSONArray("pictures"), "url"))
				.put("price", new JSONObject().put("currency", state.getString("currency")).put("price", item.getString("price")))
				.put("firstSkuValues", objects(item.getJSONArray("firstSkuValues"), "name"))
				.put("secondSkuValues", objects(item.getJSONArray("secondSkuValues"), "name")).put("skus", skus);
		JSONArray comments = new JSONArray();
		JSONArray all = state.getJSONArray("itemComments");
		for (int i = all.length() - 1; i >= 0; i--) {
			if (all.getJSONObject(i).getLong("itemId") == id) {
				comments.put(comment(state, me, all.getJSONObject(i)));
			}
		}
		return StubServer.ok("").put("item", detail).put("shareAction", item.getJSONObject("share")).put("pics", item.getJSONArray("pics"))
				.put("comments", comments);
	}

	/**
	 * Adds num of the item's SKU (-1 for an item without SKUs) to the user's cart, one line per
	 * item and SKU, within the stock; answers the cart's count.
	 */
	private static JSONObject addToCart(JSONObject state, JSONObject me, String itemId, String skuText, String numText) throws Exception {
		JSONObject item = state.getJSONObject("shopItems").optJSONObject(itemId);
		if (item == null) {
			return StubServer.fail("商品不存在或已下架");
		}
		long skuId = Long.parseLong(skuText);
		JSONObject sku = sku(item, skuId);
		if (sku == null && (skuId != -1 || item.getJSONArray("skus").length() > 0)) {
			return StubServer.fail(skuId == -1 ? "请选择规格" : "规格不存在");
		}
		int num = Integer.parseInt(numText);
		JSONArray lines = cart(state, me);
		JSONObject line = null;
		for (int i = 0; i < lines.length(); i++) {
			if (lines.getJSONObject(i).getString("itemId").equals(itemId) && lines.getJSONObject(i).getLong("skuId") == skuId) {
				line = lines.getJSONObject(i);
			}
		}
		int total = num + (line == null ? 0 : line.getInt("num"));
		if (num < 1 || total > (sku == null ? item : sku).getInt("stock")) {
			return StubServer.fail(num < 1 ? "数量不正确" : "库存不足");
		}
		if (line == null) {
			lines.put(new JSONObject().put("itemId", itemId).put("skuId", skuId).put("num", total));
		} else {
			line.put("num", total);
		}
		return StubServer.ok("").put("cartCount", count(lines));
	}

	/**
	 * The user's cart, one group per seller, with the goods' prices and the settlement's ids.
	 */
	private static JSONObject cart(StubServer server, JSONObject me) throws Exception {
		JSONObject state = server.state;
		JSONObject groups = new JSONObject();
		JSONArray order = new JSONArray();
		JSONArray lines = cart(state, me);
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			JSONObject item = state.getJSONObject("shopItems").getJSONObject(line.getString("itemId"));
			String seller = item.getString("seller");
			if (!groups.has(seller)) {
				groups.put(seller, new JSONObject().put("groupId", item.getLong("seller")).put("sellerId", item.getLong("seller"))
						.put("sellerName", state.getJSONObject("sellers").getJSONObject(seller).getString("name")).put("lines", new JSONArray()));
				order.put(groups.get(seller));
			}
			JSONObject sku = sku(item, line.getLong("skuId"));
			String skuText = skuText(item, sku);
			groups.getJSONObject(seller).getJSONArray("lines").put(new JSONObject().put("itemId", line.getLong("itemId")).put("skuId", line.getLong("skuId"))
					.put("title", item.getString("title")).put("skuText", skuText).put("price", (sku == null ? item : sku).getString("price"))
					.put("num", line.getInt("num")).put("imageUrl", item.getJSONArray("pictures").getString(0)));
		}
		JSONObject receivers = state.optJSONObject("receivers");
		return StubServer.ok("").put("currency", state.getString("currency")).put("groups", order).put("cartId", "cart" + me.getLong("uid"))
				.put("orderIdentity", UUID.randomUUID().toString()).put("hasAddress", receivers != null && receivers.has(me.getString("uid")))
				.put("saveAction", new JSONObject().put("type", 201).put("title", "购物车"));
	}

	/**
	 * Stores a comment, or a reply to a comment on the same item, by the user.
	 */
	private static JSONObject postComment(StubServer server, JSONObject me, Map<String, String> query) throws Exception {
		JSONObject state = server.state;
		String itemId = param(query, "itemId");
		String content = param(query, "content").trim();
		long replyTo = Long.parseLong(param(query, "replyCommentId"));
		JSONArray comments = state.getJSONArray("itemComments");
		int answered = indexOf(comments, "commentId", replyTo);
		if (me == null || state.getJSONObject("shopItems").optJSONObject(itemId) == null || content.length() == 0) {
			return StubServer.fail(me == null ? "请先登录" : content.length() == 0 ? "请输入评论内容" : "商品不存在");
		}
		if (replyTo != 0 && (answered < 0 || !comments.getJSONObject(answered).getString("itemId").equals(itemId))) {
			return StubServer.fail("回复的评论不存在");
		}
		long id = 1;
		for (int i = 0; i < comments.length(); i++) {
			id = Math.max(id, comments.getJSONObject(i).getLong("commentId") + 1);
		}
		JSONObject comment = new JSONObject().put("commentId", id).put("itemId", Long.parseLong(itemId)).put("uid", me.getLong("uid"))
				.put("content", content).put("replyCommentId", replyTo).put("time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
		comments.put(comment);
		return StubServer.ok("评论成功").put("item", comment(state, me, comment));
	}

	/**
	 * A comment as the app shows it: its author's name, avatar and page, deletable by its author.
	 */
	static JSONObject comment(JSONObject state, JSONObject me, JSONObject comment) throws Exception {
		JSONObject author = null;
		JSONArray users = state.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getLong("uid") == comment.getLong("uid")) {
				author = users.getJSONObject(i);
			}
		}
		return new JSONObject().put("commentId", comment.getLong("commentId")).put("userId", author.getLong("uid"))
				.put("homepageUid", author.getLong("uid")).put("nickname", author.getString("name")).put("avatarUrl", author.getString("avatar"))
				.put("level", comment.optInt("level")).put("content", comment.getString("content")).put("time", comment.getString("time"))
				.put("deletable", me != null && me.getLong("uid") == author.getLong("uid"))
				.put("pictures", objects(comment.optJSONArray("pictures") == null ? new JSONArray() : comment.getJSONArray("pictures"), "url"));
	}

	/**
	 * The SKU's first and second values, "红色 L"; "" for none.
	 */
	static String skuText(JSONObject item, JSONObject sku) throws Exception {
		if (sku == null) {
			return "";
		}
		int cell = indexOf(item.getJSONArray("skus"), "skuId", sku.getLong("skuId"));
		int seconds = item.getJSONArray("secondSkuValues").length();
		return item.getJSONArray("firstSkuValues").getString(cell / seconds) + " " + item.getJSONArray("secondSkuValues").getString(cell % seconds);
	}

	static JSONObject sku(JSONObject item, long skuId) throws Exception {
		int at = indexOf(item.getJSONArray("skus"), "skuId", skuId);
		return at < 0 ? null : item.getJSONArray("skus").getJSONObject(at);
	}

	/**
	 * The count of goods in a cart.
	 */
	private static int count(JSONArray lines) throws Exception {
		int count = 0;
		for (int i = 0; i < lines.length(); i++) {
			count += lines.getJSONObject(i).getInt("num");
		}
		return count;
	}

	private static int favoriteCount(JSONObject state, long itemId) throws Exception {
		int count = 0;
		for (Iterator<String> uids = state.getJSONObject("favorites").keys(); uids.hasNext();) {
			count += indexOf(state.getJSONObject("favorites").getJSONArray(uids.next()), itemId) >= 0 ? 1 : 0;
		}
		return count;
	}

	static JSONArray cart(JSONObject state, JSONObject me) throws Exception {
		return list(state.getJSONObject("carts"), me);
	}

	/**
	 * The user's list under the table, made when there is none.
	 */
	private static JSONArray list(JSONObject table, JSONObject me) throws Exception {
		String uid = me.getString("uid");
		if (!table.has(uid)) {
			table.put(uid, new JSONArray());
		}
		return table.getJSONArray(uid);
	}

	private static int indexOf(JSONArray array, long value) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			if (array.getLong(i) == value) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The first object of the array whose key holds the value, -1 for none.
	 */
	static int indexOf(JSONArray array, String key, long value) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			if (!array.isNull(i) && array.getJSONObject(i).getLong(key) == value) {
				return i;
			}
		}
		return -1;
	}

	private static JSONArray objects(JSONArray values, String key) throws Exception {
		JSONArray objects = new JSONArray();
		for (int i = 0; i < values.length(); i++) {
			objects.put(new JSONObject().put(key, values.get(i)));
		}
		return objects;
	}

	/**
	 * The parameter of that name whatever its case, "0" when it is missing.
	 */
	static String param(Map<String, String> query, String name) {
		for (Map.Entry<String, String> entry : query.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		return "0";
	}

}
