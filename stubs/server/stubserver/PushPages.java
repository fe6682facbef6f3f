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
}
