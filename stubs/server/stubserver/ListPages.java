/*
 * Stand-in for the app server's lists (part of the stub server): a page of the list named by the
 * request's apiPath from the state's "lists". A list gives its cells, or its entry images until
 * one is asked for (entryId), its categories, its text and the number of pages. A "places" list is
 * made of the state's places with their locations, each opening its card (loadMapCard). A lottery
 * list gives its prizes; page 0 draws one of the request's list type from those in stock, takes it
 * from the stock and records it for the user (0 when nobody is logged in).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

final class ListPages implements StubServer.Pages {
	private static final int PAGE_SIZE = 10;
	private final Random random = new Random();

	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		if (page.equals("/api/loadMapCard")) {
			JSONObject place = place(server, query.getOrDefault("sourceId", ""));
			return place == null ? StubServer.status(false, "门店不存在", new JSONObject()) : StubServer.status(true, "", new JSONObject(place.toString()));
		}
		if (!page.equals("/api/loadList")) {
			return null;
		}
		String apiPath = query.getOrDefault("apiPath", "");
		JSONObject list = server.state.getJSONObject("lists").optJSONObject(apiPath);
		if (list == null) {
			return StubServer.status(false, "列表不存在：" + apiPath, new JSONObject());
		}
		int number = Integer.parseInt(query.getOrDefault("page", "1"));
		JSONArray prizes = list.optJSONArray("prizes");
		if (prizes != null && number == 0) {
			return draw(server, list, prizes, query);
		}
		JSONObject answer = new JSONObject().put("title", list.optString("title")).put("extra", list.optString("extra"))
				.put("categories", list.optJSONArray("categories"));
		JSONArray cells = list.has("places") ? places(server) : prizes != null ? prizes : list.optJSONArray("items");
		JSONArray entries = list.optJSONArray("entries");
		for (int i = 0; entries != null && i < entries.length(); i++) {
			if (entries.getJSONObject(i).getString("entryId").equals(query.get("entryId"))) {
				cells = entries.getJSONObject(i).getJSONArray("items");
			}
		}
		if (cells == null) {
			cells = new JSONArray();
			answer.put("entries", entries);
		}
		int size = list.optInt("pageSize", PAGE_SIZE);
		JSONArray items = new JSONArray();
		for (int i = (Math.max(number, 1) - 1) * size; i < cells.length() && items.length() < size; i++) {
			items.put(cells.get(i));
		}
		answer.put("items", items).put("pageInfo", new JSONObject().put("page", number).put("total", Math.max(1, (cells.length() + size - 1) / size)));
		return StubServer.status(true, "", answer);
	}

	private JSONObject draw(StubServer server, JSONObject list, JSONArray prizes, Map<String, String> query) throws Exception {
		JSONArray left = new JSONArray();
		for (int i = 0; i < prizes.length(); i++) {
			JSONObject prize = prizes.getJSONObject(i);
			if (String.valueOf(prize.getInt("type")).equals(query.get("listType")) && prize.getInt("stock") > 0) {
				left.put(prize);
			}
		}
		if (left.length() == 0) {
			return StubServer.status(false, "奖品已抽完", new JSONObject());
		}
		JSONObject prize = left.getJSONObject(random.nextInt(left.length()));
		prize.put("stock", prize.getInt("stock") - 1);
		JSONObject user = AccountPages.userOf(server, query);
		list.append("draws", new JSONObject().put("uid", user == null ? 0 : user.getLong("uid")).put("title", prize.getString("title")));
		return StubServer.status(true, "", new JSONObject().put("items", new JSONArray().put(prize)));
	}

	/**
	 * The places as map cells: the name, picture, address and location, opening the place's card.
	 */
	private static JSONArray places(StubServer server) throws Exception {
		JSONArray places = server.state.getJSONArray("places");
		JSONArray cells = new JSONArray();
		for (int i = 0; i < places.length(); i++) {
			JSONObject place = places.getJSONObject(i);
			cells.put(new JSONObject().put("title", place.getString("title")).put("imageUrl", place.getString("image"))
					.put("content", place.getString("address"))
					.put("innerItem", new JSONObject().put("location", new JSONObject().put("latitude", place.getString("latitude"))
							.put("longitude", place.getString("longitude"))))
					.put("actions", new JSONArray().put(new JSONObject().put("type", 18).put("title", place.getString("title"))
							.put("sourceId", place.getString("id")))));
		}
		return cells;
	}

	private static JSONObject place(StubServer server, String id) throws Exception {
		JSONArray places = server.state.getJSONArray("places");
		for (int i = 0; i < places.length(); i++) {
			if (places.getJSONObject(i).getString("id").equals(id)) {
				return places.getJSONObject(i);
			}
		}
		return null;
	}
}
