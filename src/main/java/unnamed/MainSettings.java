/*
 * Fills every field from one JsonNode, so missing keys give 0, false or "". entries are parsed as
 * ActionItems and categories as CategoryEntry objects, in the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The launcher's settings as the server gives them.
 */
public final class MainSettings {
	public ActionResult result;
	public int clientId;
	public boolean hideAccount;
	public boolean showUnread;
	/**
	 * The app grid's entries.
	 */
	public ArrayList entries;
	public ArrayList categories = new ArrayList();
	public String iconUrl;
	public String tip;
	/**
	 * The header icon, which is also the ad that the HTML mode and the PhoneGap screen show.
	 */
	public AdvInfo iconOptions;

	MainSettings(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		clientId = node.getInt("clientId");
		hideAccount = node.getBoolean("hideAccount");
		showUnread = node.getBoolean("showUnread");
		entries = ActionItem.parseList(node, "entries");
		for (JsonNode category : node.getList("categories")) {
			categories.add(new CategoryEntry(category));
		}
		iconUrl = node.getString("iconUrl");
		tip = node.getString("tip");
		// The ad is built from this same top-level node, not from a child, so its fields sit
		// beside the other settings in one object.
		iconOptions = new AdvInfo(node);
	}
}
