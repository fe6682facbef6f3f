/*
 * Reads JSONObject only through its opt methods, so a missing or mistyped key yields "", 0, false,
 * an empty child or an empty list instead of an exception. Children and list elements come back as
 * new wrappers, so reads chain without null checks. has is the only way to tell a missing key from
 * an empty value.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One object of a server response. Missing keys read as empty values, so a parser never has to
 * check for them.
 */
public final class JsonNode {
	private final JSONObject json;

	public JsonNode(JSONObject json) {
		// A null object becomes an empty one, and this is how getChild and getList produce their
		// empty nodes.
		this.json = json == null ? new JSONObject() : json;
	}

	/**
	 * The child object under the key, empty when there is none.
	 */
	public final JsonNode getChild(String key) {
		// optJSONObject returns null when the key is missing or its value is not an object, which
		// the constructor turns into an empty node.
		return new JsonNode(json.optJSONObject(key));
	}

	public final JsonNode getJsonObject(String key) {
		return getChild(key);
	}

	public final JsonNode getObject(String key) {
		return getChild(key);
	}

	public final boolean has(String key) {
		return json.has(key);
	}

	public final String getString(String key) {
		return json.optString(key, "");
	}

	public final int getInt(String key) {
		// A number sent as a string is converted; a missing or unparsable value reads as 0, and
		// getLong and getBoolean fall back the same way.
		return json.optInt(key);
	}

	public final long getLong(String key) {
		return json.optLong(key);
	}

	public final boolean getBoolean(String key) {
		return json.optBoolean(key);
	}

	/**
	 * The objects of the array under the key, in order; an empty list when there is none.
	 */
	public final ArrayList<JsonNode> getList(String key) {
		ArrayList<JsonNode> list = new ArrayList<JsonNode>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			// An array element that is not an object becomes an empty node, so list positions stay
			// aligned with the array.
			list.add(new JsonNode(array.optJSONObject(i)));
		}
		return list;
	}

	@Override
	public final String toString() {
		return json.toString();
	}
}
