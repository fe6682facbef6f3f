/*
 * Holds one action's fields, filled from a JSON node, from a WebUrl, or left at their defaults.
 * String fields start as "" rather than null. typeCode picks the first non-zero of the three type
 * fields, and toParamString packs the item's identity into one URL-encoded value.
 */
package unnamed;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * One action: what a cell, row or button opens. The type code sits in actionType, type or code.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String params = "";
	public String extraParams = "";
	public String apiPath = "";
	public int type;
	public int code;
	public int actionType;
	public int subType;
	public int showMode;
	public int listType;
	public String value = "";
	public String title = "";
	public String iconUrl = "";
	public int uiControl;
	public boolean isDefault;
	/**
	 * extraParams, isComment, selected and confirmed are not read from JSON; they keep their
	 * defaults unless set directly.
	 */
	public boolean isComment;
	public boolean selected;
	public boolean confirmed;
	/**
	 * False opens the screen without keeping it in history.
	 */
	public boolean keepHistory = true;

	public ActionItem() {
	}

	/**
	 * An action that opens the url in the web view.
	 */
	public ActionItem(WebUrl webUrl) {
		// Sets type rather than actionType, so typeCode reaches it only while actionType stays 0.
		type = ActivityLauncher.TYPE_WEB;
		value = webUrl.url;
	}

	ActionItem(JsonNode node) {
		zid = node.getInt("zid");
		actionId = node.getInt("actionId");
		sourceId = node.getString("sourceId");
		actionParam = node.getString("actionParam");
		params = node.getString("params");
		apiPath = node.getString("apiPath");
		type = node.getInt("type");
		code = node.getInt("code");
		actionType = node.getInt("actionType");
		subType = node.getInt("subType");
		showMode = node.getInt("showMode");
		listType = node.getInt("listType");
		value = node.getString("value");
		title = node.getString("title");
		iconUrl = node.getString("iconUrl");
		uiControl = node.getInt("uiControl");
		isDefault = node.getBoolean("isDefault");
		// A missing key means true; a present key is read as a boolean.
		keepHistory = !node.has("keepHistory") || node.getBoolean("keepHistory");
	}

	/**
	 * Returns a raw list with one ActionItem per child node under key.
	 */
	static ArrayList parseList(JsonNode node, String key) {
		ArrayList list = new ArrayList();
		for (JsonNode child : node.getList(key)) {
			list.add(new ActionItem(child));
		}
		return list;
	}

	/**
	 * The type code, read from actionType, then type, then code.
	 */
	final int typeCode() {
		// For example, actionType 0, type 5 and code 7 give 5; all three at 0 give 0.
		return actionType != 0 ? actionType : type != 0 ? type : code;
	}

	/**
	 * The item as one query value: its identity and parameters.
	 */
	public String toParamString() {
		try {
			// The whole query string is encoded as a single value, so its "&" and "=" become %26
			// and %3D and it fits into another query.
			return URLEncoder.encode("zid=" + zid + "&actionId=" + actionId + "&type=" + typeCode() + "&sourceId=" + sourceId
					+ "&actionParam=" + actionParam, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
