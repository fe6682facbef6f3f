/*
 * The stub server's comment pages: pages of the comments on items ("itemComments", kept with the
 * shop's pages), the order comments ("orderComments": the evaluation given when an order is
 * finished, mark 1, and the comments added to it later, mark 2), the uploaded pictures
 * ("uploads", each with its id, its user and its size) and the messages between users and sellers
 * ("messages"; one that names no seller goes to "consultSeller"). A page is the newest comments
 * first; the messages' page 1 is the newest, each page oldest first.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CommentPages implements StubServer.Pages {
	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		JSONObject state = server.state;
		JSONObject me = AccountPages.userOf(server, query);
		Map<String, String> target = StubServer.parse(query.get("actionParam"));
		switch (page) {
		case "/api/loadComments": {
			String itemId = ShopPages.param(target, "itemId");
			if (!state.getJSONObject("shopItems").has(itemId)) {
				return StubServer.fail("商品不存在");
			}
			return comments(state, me, state.getJSONArray("itemComments"), "0", itemId, query);
		}
		case "/api/loadOrderComments":
			return comments(state, me, state.getJSONArray("orderComments"), ShopPages.param(target, "OID"), ShopPages.param(target, "itemid"), query);
		case "/api/postComment":
			// A comment without an item is an evaluation posted as a comment on the order its
			// params name.
			return ShopPages.param(query, "itemId").equals("0")
					? evaluate(state, me, StubServer.parse(query.get("params")), query.get("content"), query.get("picIds"), 2) : null;
		case "/weshop/order/WsOrderFinish":
			return evaluate(state, me, query, query.getOrDefault("msg", ""), query.getOrDefault("PicIds", ""), 1);
		case "/api/PicUpload":
			return upload(state, me, query.get(StubServer.BODY));
		case "/api/loadMessages":
			return messages(state, me, target, query, null);
		case "/weshop/user/WsMsgAdd":
			return messages(state, me, query, query, query.getOrDefault("Msg", ""));
		default:
			return null;
		}
	}

	/**
	 * The asked page of the comments of the order and item (either "0": any), newest first; an
	 * order comment carries its order's number and is not deleted from the list.
	 */
	private static JSONObject comments(JSONObject state, JSONObject me, JSONArray all, String orderId, String itemId, Map<String, String> query)
			throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject comment = all.getJSONObject(i);
			if ((orderId.equals("0") || orderId.equals(comment.optString("orderId"))) && (itemId.equals("0") || itemId.equals(comment.optString("itemId")))) {
				rows.add(comment);
			}
		}
		int number = Integer.parseInt(query.getOrDefault("page", "1"));
		int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		JSONArray items = new JSONArray();
		for (JSONObject comment : slice(rows, number, size)) {
			JSONObject item = ShopPages.comment(state, me, comment);
			items.put(comment.has("orderId") ? item.put("orderNumber", comment.getString("orderId")).put("deletable", false) : item);
		}
		return StubServer.ok("").put("paging", new JSONObject().put("page", number).put("pageCount", pageCount(rows, size))).put("items", items);
	}

	/**
	 * Stores the user's evaluation of the item in the order: when the user's shipped order finishes
	 * (mark 1, once an order and item; the order is then received), or later on an order the user
	 * evaluated (mark 2; without an order, the latest). The pictures are the user's uploads by id
	 * ("12,34,").
	 */
	private static JSONObject evaluate(JSONObject state, JSONObject me, Map<String, String> order, String text, String picIds, int mark)
			throws Exception {
		String itemId = ShopPages.param(order, "itemid");
		String given = ShopPages.param(order, "OID");
		if (me == null || !state.getJSONObject("shopItems").has(itemId)) {
			return StubServer.fail(me == null ? "请先登录" : "商品不存在");
		}
		JSONArray comments = state.getJSONArray("orderComments");
		String orderId = mark == 1 ? given : "0";
		for (int i = 0; i < comments.length(); i++) {
			JSONObject comment = comments.getJSONObject(i);
			boolean sameItem = itemId.equals(comment.getString("itemId"));
			if (mark == 1 && sameItem && given.equals(comment.getString("orderId")) && comment.getInt("level") == 1) {
				return StubServer.fail("该订单已评价");
			}
			if (mark == 2 && sameItem && (given.equals("0") || given.equals(comment.getString("orderId"))) && comment.getLong("uid") == me.getLong("uid")) {
				orderId = comment.getString("orderId");
			}
		}
		JSONObject finished = mark == 1 ? OrderPages.shippedOrder(state, me, orderId, itemId) : null;
		if (mark == 1 ? finished == null : !orderId.matches("[1-9][0-9]*")) {
			return StubServer.fail(mark == 1 ? "订单不存在" : "您还没有购买过该商品");
		}
		JSONArray pictures = new JSONArray();
		JSONArray uploads = state.getJSONArray("uploads");
		for (String id : picIds.split(",")) {
			if (id.length() > 0) {
				int at = Integer.parseInt(id) - 1;
				if (at < 0 || at >= uploads.length() || uploads.getJSONObject(at).getLong("uid") != me.getLong("uid")) {
					return StubServer.fail("图片不存在");
				}
				pictures.put(uploads.getJSONObject(at).getString("url"));
			}
		}
		if (text.trim().length() == 0 && pictures.length() == 0) {
			return StubServer.fail("请输入评价内容");
		}
		JSONObject comment = new JSONObject().put("commentId", comments.length() + 1).put("orderId", Long.parseLong(orderId))
				.put("itemId", Long.parseLong(itemId)).put("uid", me.getLong("uid")).put("level", mark).put("content", text.trim())
				.put("time", new SimpleDateFormat("MM-dd HH:mm").format(new Date())).put("pictures", pictures);
		comments.put(comment);
		if (finished != null) {
			finished.put("state", 6);
		}
		return StubServer.ok("评价成功").put("item", ShopPages.comment(state, me, comment).put("orderNumber", orderId));
	}

	/**
	 * Keeps the first file of a multipart body as the user's picture; answers its id and address.
	 */
	private static JSONObject upload(JSONObject state, JSONObject me, String body) throws Exception {
		if (me == null) {
			return StubServer.fail("请先登录");
		}
		int start = body == null ? -1 : body.indexOf("\r\n\r\n");
		int end = start < 0 ? -1 : body.indexOf("\r\n" + body.substring(0, body.indexOf("\r\n")), start);
		if (end <= start + 4 || !body.substring(0, start).contains("filename=")) {
			return StubServer.fail("图片为空");
		}
		JSONArray uploads = state.getJSONArray("uploads");
		int id = uploads.length() + 1;
		uploads.put(new JSONObject().put("id", id).put("uid", me.getLong("uid")).put("size", end - start - 4).put("url", "/images/uploads/" + id + ".jpg"));
		return StubServer.ok("").put("pics", new JSONArray().put(new JSONObject().put("id", id).put("url", "/images/uploads/" + id + ".jpg")));
	}

	/**
	 * The messages between the user and the seller that toUID names: the asked page of them, or,
	 * given a text, that text sent.
	 */
	private static JSONObject messages(JSONObject state, JSONObject me, Map<String, String> params, Map<String, String> query, String text)
			throws Exception {
		String seller = ShopPages.param(params, "toUID");
		seller = seller.equals("0") ? state.getString("consultSeller") : seller;
		JSONObject sellerInfo = state.getJSONObject("sellers").optJSONObject(seller);
		if (me == null || sellerInfo == null) {
			return StubServer.fail(me == null ? "请先登录" : "卖家不存在");
		}
		JSONArray all = state.getJSONArray("messages");
		if (text != null) {
			if (text.trim().length() == 0) {
				return StubServer.fail("请输入消息内容");
			}
			JSONObject message = new JSONObject().put("uid", me.getLong("uid")).put("seller", seller).put("fromUser", true)
					.put("content", text.trim()).put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			all.put(message);
			return StubServer.ok("").put("item", message(me, sellerInfo, message));
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = all.length() - 1; i >= 0; i--) {
			if (all.getJSONObject(i).getLong("uid") == me.getLong("uid") && all.getJSONObject(i).getString("seller").equals(seller)) {
				rows.add(all.getJSONObject(i));
			}
		}
		int number = Integer.parseInt(query.getOrDefault("page", "1"));
		int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
		List<JSONObject> page = new ArrayList<JSONObject>(slice(rows, number, size));
		Collections.reverse(page);
		JSONArray items = new JSONArray();
		for (JSONObject message : page) {
			items.put(message(me, sellerInfo, message));
		}
		return StubServer.ok("").put("pageIndex", number).put("pageCount", pageCount(rows, size)).put("items", items);
	}

	private static JSONObject message(JSONObject me, JSONObject seller, JSONObject message) throws Exception {
		return new JSONObject().put("sender", message.getBoolean("fromUser") ? me.getString("name") : seller.getString("name"))
				.put("content", message.getString("content")).put("time", message.getString("time"));
	}

	/**
	 * The rows of the page with that number, size a page.
	 */
	private static List<JSONObject> slice(List<JSONObject> rows, int number, int size) {
		int from = Math.min(rows.size(), Math.max(0, number - 1) * size);
		return rows.subList(from, Math.min(rows.size(), from + size));
	}

	private static int pageCount(List<JSONObject> rows, int size) {
		return Math.max(1, (rows.size() + size - 1) / size);
	}
}
