/*
 * The stub server's pages for the background message check. The state keeps the messages under
 * "pushMessages", each for the user whose uid it carries; a check answers the messages of the user
 * the request comes from that are newer than the LastID the app sent.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public final class PushPages implements StubServer.Pages {
	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		if (!page.equals("/api/checkNewMessages")) {
			return null;
		}
		JSONObject user = AccountPages.userOf(server, query);
		if (user == null) {
			return StubServer.status(false, "not logged in", new JSONObject());
		}
		long lastId = Long.parseLong(query.getOrDefault("LastID", "0"));
		JSONArray all = server.state.getJSONArray("pushMessages");
		JSONArray found = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject message = all.getJSONObject(i);
			if (user.getLong("uid") == message.getLong("uid") && message.getLong("NewLastID") > lastId) {
				found.put(message);
			}
		}
		return StubServer.status(true, "", new JSONObject().put("messages", found));
	}

	/**
	 * Adds a message for the user to the state with the next id, as the shop does when it pushes
	 * one; returns the id.
	 */
	public static long addMessage(StubServer server, long uid, String content, int zhuiType, int zhuiId) throws Exception {
		synchronized (server.state) {
			JSONArray all = server.state.getJSONArray("pushMessages");
			long id = 0;
			for (int i = 0; i < all.length(); i++) {
				id = Math.max(id, all.getJSONObject(i).getLong("NewLastID"));
			}
			all.put(new JSONObject().put("uid", uid).put("SCID", zhuiId).put("SoftID", server.state.getInt("clientId"))
					.put("NewLastID", id + 1).put("NewContent", content).put("ZhuiType", zhuiType).put("ZhuiID", zhuiId));
			return id + 1;
		}
	}
}
