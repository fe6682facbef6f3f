/*
 * Stand-in for the app server's module pages (part of the stub server): the page named by the
 * request's apiPath, from the state's "modulePages", with this server's addresses given whole; an
 * unknown page fails and offers the shop's own module page from the launcher's entries.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ModulePages implements StubServer.Pages {
	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		if (!page.equals("/api/loadModulePage")) {
			return null;
		}
		String apiPath = query.get("apiPath");
		JSONObject found = server.state.getJSONObject("modulePages").optJSONObject(apiPath);
		if (found == null) {
			return StubServer.failure(server, "页面不存在：" + apiPath, 11);
		}
		JSONObject answer = new JSONObject(found.toString());
		JSONArray modules = answer.getJSONArray("modules");
		for (int i = 0; i < modules.length(); i++) {
			absolute(server, modules.getJSONObject(i), "searchUrl");
			JSONArray entries = modules.getJSONObject(i).optJSONArray("entries");
			for (int j = 0; entries != null && j < entries.length(); j++) {
				absolute(server, entries.getJSONObject(j), "imageUrl");
			}
		}
		return StubServer.status(true, "", answer);
	}

	/**
	 * Addresses on this server are given whole: the app opens a search address and a sized image
	 * address as they are.
	 */
	private static void absolute(StubServer server, JSONObject object, String key) throws Exception {
		if (object.optString(key).startsWith("/")) {
			object.put(key, server.url() + object.getString(key));
		}
	}
}
