/*
 * The stub server's order pages: order confirm, quotes and placing an order, the cart's freight
 * and submit, receiver addresses, the region tree, the user's orders, their logistics and what
 * paying them takes. The state keeps "receivers" (addresses by user id), "regions" (by id, with
 * their parent, 0 for a province), "freight" (shipping by province id, else "default"),
 * "discount" (off when the goods come to over) and "orders" (each with its trade id, user,
 * seller, state, lines, shipping, discount, receiver and logistics packages). Order states: 3 to
 * pay, 4 to ship, 5 shipped, 6 received; FilterType picks one state, 8 all.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class OrderPages implements StubServer.Pages {
	private static final String[] STATES = { "", "", "", "待付款", "待发货", "待收货", "待评价" };

	private static final List<String> PAGES = Arrays.asList("/weshop/order/WsOrderConfirm", "/api/quoteOrder", "/api/submitOrder",
			"/weshop/order/WsOrderCartYunfeiCalculator", "/weshop/order/WsOrderCartSubmit", "/weshop/user/WsReceiverAdd", "/api/modifyAddress",
			"/api/loadAddresses", "/api/loadCityList", "/api/loadLogistic", "/api/getMyOrders", "/api/getPayInfo");

	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		JSONObject state = server.state;
		JSONObject me = AccountPages.userOf(server, query);
		if (!PAGES.contains(page)) {
			return null;
		} else if (page.equals("/api/loadCityList")) {
			return cities(state, ShopPages.param(query, "parentId"));
		} else if (me == null) {
			return StubServer.fail("请先登录");
		}
		JSONArray mine = state.getJSONObject("receivers").optJSONArray(me.getString("uid"));
		switch (page) {
		case "/weshop/order/WsOrderConfirm":
			return confirm(state, me, mine, query);
		case "/api/quoteOrder":
		case "/api/submitOrder":
			return quoteOrPlace(state, me, mine, query, page.equals("/api/submitOrder"));
		case "/weshop/order/WsOrderCartYunfeiCalculator":
			return cartFreight(state, me, mine, query);
		case "/weshop/order/WsOrderCartSubmit":
			return cartSubmit(state, me, mine, query);
		case "/weshop/user/WsReceiverAdd":
		case "/api/modifyAddress":
			return saveAddress(state, me, query, page.equals("/api/modifyAddress"));
		case "/api/loadAddresses": {
			JSONArray addresses = new JSONArray();
			for (int i = 0; mine != null && i < mine.length(); i++) {
				addresses.put(withFullAddress(state, mine.getJSONObject(i)));
			}
			return StubServer.ok("").put("addresses", addresses);
		}
		case "/api/loadLogistic":
			return logistics(state, me, StubServer.parse(arg(query, "params")));
		case "/api/getMyOrders":
			return myOrders(state, me, StubServer.parse(arg(query, "actionParam")), Integer.parseInt(ShopPages.param(query, "pageSize")),
					Integer.parseInt(ShopPages.param(query, "page")));
		case "/api/getPayInfo":
			return payInfo(state, me, arg(query, "TIDs"));
		default:
			return null;
		}
	}

	/**
	 * The order of BuyCount of the item's SKU, to the user's default receiver when there is one.
	 */
	private static JSONObject confirm(JSONObject state, JSONObject me, JSONArray mine, Map<String, String> query) throws Exception {
		String itemId = ShopPages.param(query, "ItemID");
		JSONObject item = state.getJSONObject("shopItems").optJSONObject(itemId);
		String error = goodsError(item, ShopPages.param(query, "SkuID"), ShopPages.param(query, "BuyCount"));
		if (error != null) {
			return StubServer.fail(error);
		}
		JSONObject goods = goods(item, ShopPages.param(query, "SkuID"));
		int count = Integer.parseInt(ShopPages.param(query, "BuyCount"));
		JSONObject receiver = null;
		for (int i = 0; mine != null && i < mine.length(); i++) {
			if (receiver == null || mine.getJSONObject(i).optBoolean("isDefault")) {
				receiver = mine.getJSONObject(i);
			}
		}
		JSONObject answer = StubServer.ok("").put("currency", state.getString("currency")).put("hasAddress", receiver != null)
				.put("item", new JSONObject().put("itemId", Long.parseLong(itemId)).put("skuId", Long.parseLong(ShopPages.param(query, "SkuID")))
						.put("title", item.getString("title")).put("imageUrl", item.getJSONArray("pictures").getString(0))
						.put("skuText", ShopPages.skuText(item, goods == item ? null : goods)).put("price", goods.getString("price"))
						.put("maxQuantity", goods.getInt("stock")).put("quantity", count))
				.put("shipping", money(receiver == null ? 0 : freight(state, receiver))).put("discount", money(discount(state, goods, count)));
		return receiver == null ? answer : answer.put("receiver", withFullAddress(state, receiver));
	}

	/**
	 * A quote for quantity of the item's SKU to the user's address, or the order placed for it.
	 */
	private static JSONObject quoteOrPlace(JSONObject state, JSONObject me, JSONArray mine, Map<String, String> query, boolean place)
			throws Exception {
		JSONObject item = state.getJSONObject("shopItems").optJSONObject(ShopPages.param(query, "itemId"));
		String error = goodsError(item, ShopPages.param(query, "skuId"), ShopPages.param(query, "quantity"));
		JSONObject address = StubServer.find(mine, "id", Long.parseLong(ShopPages.param(query, "addressId")));
		if (error != null || address == null) {
			return StubServer.fail(error != null ? error : "请选择收货地址");
		}
		JSONObject goods = goods(item, ShopPages.param(query, "skuId"));
		int count = Integer.parseInt(ShopPages.param(query, "quantity"));
		if (!place) {
			return StubServer.ok("").put("order", new JSONObject().put("count", count).put("amount", money(freight(state, address))))
					.put("discount", new JSONObject().put("value", money(discount(state, goods, count))));
		}
		goods.put("stock", goods.getInt("stock") - count);
		JSONObject order = newOrder(state, me, item.getLong("seller"), address, "");
		order.getJSONArray("lines").put(new JSONObject().put("itemId", ShopPages.param(query, "itemId"))
				.put("skuId", Long.parseLong(ShopPages.param(query, "skuId"))).put("num", count).put("price", goods.getString("price")));
		order.put("shipping", money(freight(state, address))).put("discount", money(discount(state, goods, count)));
		return StubServer.ok("").put("needPay", total(order) > 0).put("tradeIds", String.valueOf(order.getLong("tid")));
	}

	/**
	 * The shipping of each seller group of the user's cart to the receiver.
	 */
	private static JSONObject cartFreight(JSONObject state, JSONObject me, JSONArray mine, Map<String, String> query) throws Exception {
		JSONObject address = StubServer.find(mine, "id", Long.parseLong(ShopPages.param(query, "receiverId")));
		if (address == null || !arg(query, "cartId").equals("cart" + me.getLong("uid"))) {
			return StubServer.fail(address == null ? "收货地址不存在" : "购物车不存在");
		}
		double fee = freight(state, address);
		JSONArray entries = new JSONArray();
		for (String seller : sellers(state, ShopPages.cart(state, me)).keySet()) {
			entries.put(new JSONObject().put("groupId", Long.parseLong(seller)).put("shipping", fee > 0
					? new JSONObject().put("code", 1).put("text", "快递").put("fee", new JSONObject().put("currency", state.getString("currency"))
							.put("value", money(fee)))
					: new JSONObject().put("code", 0).put("text", "包邮")));
		}
		return StubServer.ok("").put("entries", entries);
	}

	/**
	 * Places one order per seller of the user's cart, with the buyer's note to that seller, and
	 * empties the cart. An order identity is placed once.
	 */
	private static JSONObject cartSubmit(JSONObject state, JSONObject me, JSONArray mine, Map<String, String> query) throws Exception {
		JSONObject address = StubServer.find(mine, "id", Long.parseLong(ShopPages.param(query, "ReceiverId")));
		JSONArray lines = ShopPages.cart(state, me);
		String identity = arg(query, "OrderIdentity");
		if (address == null || lines.length() == 0 || !arg(query, "CartID").equals("cart" + me.getLong("uid"))) {
			return StubServer.fail(address == null ? "请选择收货地址" : "购物车是空的");
		}
		if (identity.length() == 0 || StubServer.find(state.getJSONArray("orders"), "identity", identity) != null) {
			return StubServer.fail("订单已提交，请勿重复提交");
		}
		StringBuilder tradeIds = new StringBuilder();
		JSONObject sellers = sellers(state, lines);
		for (String seller : sellers.keySet()) {
			JSONObject order = newOrder(state, me, Long.parseLong(seller), address, identity).put("shipping", money(freight(state, address)))
					.put("discount", money(0)).put("note", arg(query, "sellerComment_" + seller)).put("lines", sellers.getJSONArray(seller));
			tradeIds.append(tradeIds.length() > 0 ? "," : "").append(order.getLong("tid"));
		}
		state.getJSONObject("carts").put(me.getString("uid"), new JSONArray());
		return StubServer.ok("").put("needPay", true).put("tradeIds", tradeIds.toString());
	}

	/**
	 * The cart's lines by seller, each with its price.
	 */
	private static JSONObject sellers(JSONObject state, JSONArray lines) throws Exception {
		JSONObject sellers = new JSONObject();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = new JSONObject(lines.getJSONObject(i).toString());
			JSONObject item = state.getJSONObject("shopItems").getJSONObject(line.getString("itemId"));
			line.put("price", goods(item, line.getString("skuId")).getString("price"));
			if (!sellers.has(item.getString("seller"))) {
				sellers.put(item.getString("seller"), new JSONArray());
			}
			sellers.getJSONArray(item.getString("seller")).put(line);
		}
		return sellers;
	}

	/**
	 * Adds an address for the user (its id new), or stores the one of the id; a default one makes
	 * the others not default, and the first is the default.
	 */
	private static JSONObject saveAddress(JSONObject state, JSONObject me, Map<String, String> query, boolean modify) throws Exception {
		JSONObject receivers = state.getJSONObject("receivers");
		JSONArray mine = receivers.optJSONArray(me.getString("uid"));
		JSONObject address = modify ? StubServer.find(mine, "id", Long.parseLong(ShopPages.param(query, "id"))) : new JSONObject();
		if (address == null) {
			return StubServer.fail("收货地址不存在");
		}
		String[] regions = { ShopPages.param(query, "Province"), ShopPages.param(query, "City"), ShopPages.param(query, "District") };
		for (int i = 0; i < 3; i++) {
			JSONObject region = state.getJSONObject("regions").optJSONObject(regions[i]);
			if (region == null || !String.valueOf(region.getLong("parent")).equals(i == 0 ? "0" : regions[i - 1])) {
				return StubServer.fail("请选择省、市、区县");
			}
		}
		String[] fields = { "address", "receiverName", "mobileNumber", "postCode" };
		String[] names = { "详细地址", "收货人", "手机号码", "邮政编码" };
		for (int i = 0; i < fields.length; i++) {
			if (arg(query, fields[i]).trim().length() == 0) {
				return StubServer.fail("请填写" + names[i]);
			}
			address.put(fields[i], arg(query, fields[i]).trim());
		}
		if (!modify) {
			long id = 0;
			for (String uid : receivers.keySet()) {
				for (int i = 0; i < receivers.getJSONArray(uid).length(); i++) {
					id = Math.max(id, receivers.getJSONArray(uid).getJSONObject(i).getLong("id"));
				}
			}
			if (mine == null) {
				receivers.put(me.getString("uid"), mine = new JSONArray());
			}
			mine.put(address.put("id", id + 1));
		}
		address.put("provinceId", Integer.parseInt(regions[0])).put("cityId", Integer.parseInt(regions[1]))
				.put("districtId", Integer.parseInt(regions[2])).put("areaCode", arg(query, "areaCode")).put("phoneNumber", arg(query, "phoneNumber"))
				.put("phoneExt", arg(query, "phoneExt"));
		boolean isDefault = arg(query, "IsDefault").equals("true") || mine.length() == 1;
		for (int i = 0; isDefault && i < mine.length(); i++) {
			mine.getJSONObject(i).put("isDefault", false);
		}
		address.put("isDefault", isDefault || address.optBoolean("isDefault"));
		return StubServer.ok("已保存").put("id", address.getLong("id"));
	}

	/**
	 * The regions under parentId (0: the provinces).
	 */
	private static JSONObject cities(JSONObject state, String parentId) throws Exception {
		JSONObject regions = state.getJSONObject("regions");
		if (!parentId.equals("0") && !regions.has(parentId)) {
			return StubServer.fail("地区不存在");
		}
		JSONArray cities = new JSONArray();
		for (String id : regions.keySet()) {
			if (String.valueOf(regions.getJSONObject(id).getLong("parent")).equals(parentId)) {
				cities.put(new JSONObject().put("id", Integer.parseInt(id)).put("name", regions.getJSONObject(id).getString("name")));
			}
		}
		return StubServer.ok("").put("hasSubCities", cities.length() > 0).put("cities", cities);
	}

	/**
	 * The packages of the user's order OID, and the entries of package (1 by default).
	 */
	private static JSONObject logistics(JSONObject state, JSONObject me, Map<String, String> params) throws Exception {
		JSONObject order = myOrder(state, me, ShopPages.param(params, "OID"));
		JSONArray packages = order == null ? null : order.optJSONArray("packages");
		int shown = Integer.parseInt(params.containsKey("package") ? params.get("package") : "1");
		if (packages == null || shown < 1 || shown > packages.length()) {
			return StubServer.fail(order == null ? "订单不存在" : "暂无物流信息");
		}
		JSONArray tabs = new JSONArray();
		for (int i = 0; i < packages.length(); i++) {
			tabs.put(new JSONObject().put("title", packages.getJSONObject(i).getString("title"))
					.put("params", "OID=" + order.getLong("tid") + "&package=" + (i + 1)));
		}
		return StubServer.ok("").put("packages", tabs)
				.put("data", new JSONObject().put("entries", packages.getJSONObject(shown - 1).getJSONArray("entries")));
	}

	/**
	 * One page of the user's orders in the filter's state, newest first, with what each state
	 * offers: paying, following the logistics and confirming the receipt.
	 */
	private static JSONObject myOrders(JSONObject state, JSONObject me, Map<String, String> filter, int pageSize, int page) throws Exception {
		String type = ShopPages.param(filter, "FilterType");
		JSONArray all = state.getJSONArray("orders");
		JSONArray picked = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject order = all.getJSONObject(i);
			if (order.getLong("uid") == me.getLong("uid") && (type.equals("0") || type.equals("8") || type.equals(order.getString("state")))) {
				picked.put(order);
			}
		}
		if (pageSize < 1 || page < 1) {
			return StubServer.fail("页码不正确");
		}
		JSONArray orders = new JSONArray();
		for (int i = (page - 1) * pageSize; i < Math.min(picked.length(), page * pageSize); i++) {
			JSONObject order = picked.getJSONObject(i);
			long tid = order.getLong("tid");
			JSONArray items = new JSONArray();
			for (int j = 0; j < order.getJSONArray("lines").length(); j++) {
				JSONObject item = state.getJSONObject("shopItems").getJSONObject(order.getJSONArray("lines").getJSONObject(j).getString("itemId"));
				items.put(new JSONObject().put("itemId", Long.parseLong(order.getJSONArray("lines").getJSONObject(j).getString("itemId")))
						.put("orderId", tid).put("name", item.getString("title")).put("imagePath", item.getJSONArray("pictures").getString(0)));
			}
			JSONArray actions = new JSONArray();
			int at = order.getInt("state");
			if (at == 3) {
				actions.put(action(203, "付款", "TID=" + tid));
			} else if (at >= 5 && order.has("packages")) {
				actions.put(action(202, "查看物流", "OID=" + tid));
			}
			if (at == 5) {
				actions.put(action(220, "确认收货", ""));
			}
			orders.put(new JSONObject().put("id", tid).put("sellerId", order.getLong("seller"))
					.put("title", state.getJSONObject("sellers").getJSONObject(order.getString("seller")).getString("name"))
					.put("subtitle", STATES[at]).put("items", items).put("actions", actions)
					.put("totalPrice", new JSONObject().put("currency", state.getString("currency")).put("value", money(total(order)))));
		}
		return StubServer.ok("").put("orders", orders).put("page", page).put("pageCount", Math.max(1, (picked.length() + pageSize - 1) / pageSize));
	}

	/**
	 * What paying the user's unpaid trades takes: their amount and the order string for the
	 * payment service (not signed here: the stand-in service answers unsigned).
	 */
	private static JSONObject payInfo(JSONObject state, JSONObject me, String tradeIds) throws Exception {
		double amount = 0;
		for (String tid : tradeIds.split(",")) {
			JSONObject order = myOrder(state, me, tid);
			if (order == null || order.getInt("state") != 3) {
				return StubServer.fail(order == null ? "订单不存在" : "订单已支付");
			}
			amount += total(order);
		}
		String subject = "订单" + tradeIds;
		return StubServer.ok("").put("subject", subject).put("amount", state.getString("currency") + money(amount)).put("publicKey", "")
				.put("orderInfo", "partner=\"shop" + state.getInt("clientId") + "\"&out_trade_no=\"" + tradeIds + "\"&subject=\"" + subject
						+ "\"&total_fee=\"" + money(amount) + "\"");
	}

	private static JSONObject action(int type, String title, String actionParam) throws Exception {
		return new JSONObject().put("type", type).put("title", title).put("actionParam", actionParam);
	}

	private static JSONObject newOrder(JSONObject state, JSONObject me, long seller, JSONObject address, String identity) throws Exception {
		JSONArray orders = state.getJSONArray("orders");
		long tid = 1000;
		for (int i = 0; i < orders.length(); i++) {
			tid = Math.max(tid, orders.getJSONObject(i).getLong("tid"));
		}
		JSONObject order = new JSONObject().put("tid", tid + 1).put("uid", me.getLong("uid")).put("seller", seller).put("state", 3)
				.put("lines", new JSONArray()).put("receiverId", address.getLong("id")).put("identity", identity);
		orders.put(order);
		return order;
	}

	/**
	 * The user's shipped order of that trade id with the item in it, or null: the one an evaluation
	 * finishes.
	 */
	static JSONObject shippedOrder(JSONObject state, JSONObject me, String tid, String itemId) throws Exception {
		JSONObject order = myOrder(state, me, tid);
		return order != null && order.getInt("state") == 5 && StubServer.find(order.getJSONArray("lines"), "itemId", itemId) != null ? order : null;
	}

	private static JSONObject myOrder(JSONObject state, JSONObject me, String tid) throws Exception {
		JSONObject order = StubServer.find(state.getJSONArray("orders"), "tid", Long.parseLong(tid.matches("\\d+") ? tid : "0"));
		return order != null && order.getLong("uid") == me.getLong("uid") ? order : null;
	}

	/**
	 * Why count of the item's SKU (-1 for an item without SKUs) cannot be had, or null.
	 */
	private static String goodsError(JSONObject item, String skuId, String count) throws Exception {
		if (item == null) {
			return "商品不存在或已下架";
		}
		JSONObject goods = goods(item, skuId);
		if (goods == null) {
			return skuId.equals("-1") ? "请选择规格" : "规格不存在";
		}
		int num = Integer.parseInt(count);
		return num < 1 ? "数量不正确" : num > goods.getInt("stock") ? "库存不足" : null;
	}

	/**
	 * The SKU sold, or the item itself when it has no SKUs; null when there is no such SKU.
	 */
	private static JSONObject goods(JSONObject item, String skuId) throws Exception {
		JSONObject sku = ShopPages.sku(item, Long.parseLong(skuId));
		return sku != null ? sku : skuId.equals("-1") && item.getJSONArray("skus").length() == 0 ? item : null;
	}

	private static double freight(JSONObject state, JSONObject address) throws Exception {
		JSONObject freight = state.getJSONObject("freight");
		return Double.parseDouble(freight.optString(String.valueOf(address.getLong("provinceId")), freight.getString("default")));
	}

	private static double discount(JSONObject state, JSONObject goods, int count) throws Exception {
		JSONObject discount = state.getJSONObject("discount");
		return Double.parseDouble(goods.getString("price")) * count >= discount.getDouble("over") ? discount.getDouble("off") : 0;
	}

	/**
	 * The order's goods less its discount plus its shipping.
	 */
	private static double total(JSONObject order) throws Exception {
		double total = order.getDouble("shipping") - order.getDouble("discount");
		for (int i = 0; i < order.getJSONArray("lines").length(); i++) {
			JSONObject line = order.getJSONArray("lines").getJSONObject(i);
			total += line.getDouble("price") * line.getInt("num");
		}
		return total;
	}

	private static JSONObject withFullAddress(JSONObject state, JSONObject address) throws Exception {
		JSONObject regions = state.getJSONObject("regions");
		return new JSONObject(address.toString()).put("fullAddress", regions.getJSONObject(address.getString("provinceId")).getString("name") + " "
				+ regions.getJSONObject(address.getString("cityId")).getString("name") + " "
				+ regions.getJSONObject(address.getString("districtId")).getString("name") + " " + address.getString("address"));
	}


	private static String money(double amount) {
		return String.format("%.2f", amount);
	}

	/**
	 * The parameter of that name whatever its case, "" when it is missing.
	 */
	private static String arg(Map<String, String> query, String name) {
		for (Map.Entry<String, String> entry : query.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		return "";
	}
}
