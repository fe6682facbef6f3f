/*
 * The stub server's content pages: articles (paged HTML whose images are sized for the screen
 * unless the app asks otherwise), weibos with their paged comments, person pages, commodity
 * details, shares and page visits. The state keeps them under "articles", "weibos", "persons",
 * "commodities", "shares" and "pageVisits"; each page is found by the sourceId of the ActionItem
 * the app sends, an article also by the url of an in-app link.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.Map;

public final class ContentPages implements StubServer.Pages {
	/**
	 * Rows of a weibo list or a person page per page.
	 */
	private static final int PAGE_SIZE = 2;

	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		switch (page) {
		case "/api/getContentShowInfo":
			return article(server, query);
		case "/api/loadWeiboDetail":
			JSONObject weibo = find(server, "weibos", query);
			return weibo == null ? missing(server) : content(new JSONObject().put("html", "<p><b>" + weibo.getString("author") + "</b> "
					+ weibo.getString("time") + "</p><p>" + weibo.getString("content") + "</p><p>评论 " + weibo.getJSONArray("comments").length() + "</p>"));
		case "/api/loadWeiboList":
			return weiboList(server, query);
		case "/api/loadHtmlPage":
			return person(server, query);
		case "/api/loadDetail":
			JSONObject item = find(server, "commodities", query);
			return item == null ? null : content(new JSONObject().put("title", item.getString("name")).put("html", "<h2>" + item.getString("name")
					+ "</h2><img src=\"" + server.url() + "/images/300x300/" + item.getString("image") + "\"/><p>￥" + item.getString("price") + "</p><p>"
					+ item.getString("description") + "</p>"));
		case "/content/share2aiidnew":
			return share(server, query);
		case "/api/pageLoaded":
			server.state.getJSONArray("pageVisits").put(new JSONObject().put("url", query.get("url")).put("type", query.get("type")));
			return StubServer.status(true, "", new JSONObject());
		default:
			return null;
		}
	}

	/**
	 * The asked page of an article, with its images sized for the screen's width unless
	 * noOptimize is 1.
	 */
	private static JSONObject article(StubServer server, Map<String, String> query) throws Exception {
		String url = query.getOrDefault("url", "");
		JSONObject article = url.length() > 0 ? server.state.getJSONObject("articles").optJSONObject(url) : find(server, "articles", query);
		int number = Integer.parseInt(query.getOrDefault("page", "1"));
		if (article == null || number < 1 || number > article.getJSONArray("pages").length()) {
			return missing(server);
		}
		int width = Integer.parseInt(query.getOrDefault("width", "0"));
		String images = "1".equals(query.get("noOptimize")) || width == 0 ? "/images/" : "/images/" + width + "x" + width / 2 + "/";
		String html = article.getJSONArray("pages").getString(number - 1).replace("src=\"/images/", "src=\"" + server.url() + images);
		return content(new JSONObject().put("html", html).put("title", article.getString("title")).put("orgUrl", article.getString("orgUrl"))
				.put("pageCount", article.getJSONArray("pages").length()).put("actions", article.getJSONArray("actions")));
	}

	/**
	 * A page of a weibo's comments; "next" while more follow.
	 */
	private static JSONObject weiboList(StubServer server, Map<String, String> query) throws Exception {
		JSONObject weibo = server.state.getJSONObject("weibos").optJSONObject(query.getOrDefault("weiboId", ""));
		if (weibo == null) {
			return missing(server);
		}
		int number = Integer.parseInt(query.getOrDefault("page", "1"));
		JSONArray comments = weibo.getJSONArray("comments");
		JSONObject itemList = new JSONObject().put("items", slice(comments, number));
		if (comments.length() > number * PAGE_SIZE) {
			itemList.put("next", "page=" + (number + 1));
		}
		return StubServer.status(true, "", new JSONObject().put("data", new JSONObject().put("itemList", itemList))
				.put("pageInfo", new JSONObject().put("page", number)));
	}

	/**
	 * A person page: the counts of the person's articles, fans and follows, the star when the user
	 * is a fan, the person's two buttons, and a page of articles with "more" while more follow.
	 */
	private static JSONObject person(StubServer server, Map<String, String> query) throws Exception {
		JSONObject person = find(server, "persons", query);
		if (person == null) {
			return missing(server);
		}
		int number = Integer.parseInt(StubServer.parse(query.getOrDefault("actionParam", "")).getOrDefault("page", "1"));
		JSONArray articles = person.getJSONArray("articles");
		JSONArray fans = person.getJSONArray("fans");
		JSONObject user = AccountPages.userOf(server, query);
		boolean fan = false;
		for (int i = 0; i < fans.length(); i++) {
			fan |= user != null && fans.getLong(i) == user.getLong("uid");
		}
		JSONObject info = new JSONObject().put("avatar", person.getString("avatar")).put("name", person.getString("name"))
				.put("description", person.getString("description")).put("location", person.getString("location"))
				.put("favorite", fan)
				.put("leftCounter", counter(articles.length(), "文章")).put("centerCounter", counter(fans.length(), "粉丝"))
				.put("rightCounter", counter(person.getInt("follows"), "关注"));
		JSONArray buttons = person.getJSONArray("buttons");
		JSONObject profile = new JSONObject().put("person", info).put("primaryButton", buttons.getJSONObject(0).put("enabled", true))
				.put("secondaryButton", buttons.getJSONObject(1).put("enabled", true));
		JSONArray rows = slice(articles, number);
		for (int i = 0; i < rows.length(); i++) {
			rows.getJSONObject(i).put("avatar", person.getString("avatar")).put("name", person.getString("name"));
		}
		JSONObject itemList = new JSONObject().put("items", rows);
		if (articles.length() > number * PAGE_SIZE) {
			itemList.put("moreAction", new JSONObject().put("type", 13).put("sourceId", item(query).get("sourceId")).put("title", person.getString("name"))
					.put("actionParam", "page=" + (number + 1)));
		}
		return content(new JSONObject().put("personDetail", new JSONObject().put("profile", profile).put("itemList", itemList)));
	}

	/**
	 * Records a share of the logged-in user and answers the form that follows it; refuses anyone
	 * not logged in.
	 */
	private static JSONObject share(StubServer server, Map<String, String> query) throws Exception {
		JSONObject user = AccountPages.userOf(server, query);
		if (user == null) {
			return StubServer.status(false, "请先登录再分享", new JSONObject());
		}
		JSONArray shares = server.state.getJSONArray("shares");
		shares.put(new JSONObject().put("user", user.getString("name")).put("sourceId", item(query).getOrDefault("sourceId", "")).put("title", query.get("title"))
				.put("sharetype", query.get("sharetype")).put("imgurl", query.get("imgurl")).put("description", query.get("description")));
		return StubServer.status(true, "分享成功", new JSONObject().put("data", new JSONObject().put("actionType", 3).put("title", query.get("title"))
				.put("actionParam", "shareId=" + shares.length())));
	}

	private static JSONObject counter(int count, String label) throws Exception {
		return new JSONObject().put("count", count).put("label", label);
	}

	/**
	 * The rows of the given page, copied.
	 */
	private static JSONArray slice(JSONArray all, int number) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = (number - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.length(), number * PAGE_SIZE); i++) {
			rows.put(new JSONObject(all.getJSONObject(i).toString()));
		}
		return rows;
	}

	/**
	 * The fields of the ActionItem the app sent (it comes encoded twice).
	 */
	private static Map<String, String> item(Map<String, String> query) throws Exception {
		return StubServer.parse(URLDecoder.decode(query.getOrDefault("ActionItem", ""), "UTF-8"));
	}

	/**
	 * The entry of the state's collection named by the sent ActionItem's sourceId, or null.
	 */
	private static JSONObject find(StubServer server, String collection, Map<String, String> query) throws Exception {
		return server.state.getJSONObject(collection).optJSONObject(item(query).getOrDefault("sourceId", ""));
	}

	private static JSONObject content(JSONObject content) throws Exception {
		return StubServer.status(true, "", new JSONObject().put("content", content));
	}

	/**
	 * Content that is not there: the failure offers the shop's articles of the launcher.
	 */
	private static JSONObject missing(StubServer server) throws Exception {
		return StubServer.failure(server, "内容不存在或已删除", 2);
	}
}
