/*
 * Reads a button's text, enabled flag and optional action from one JSON node.
 */
package unnamed;

/**
 * A button of a person page and the action it opens.
 */
public final class ActionButton {
	public String text;
	public boolean enabled;
	ActionItem action;

	ActionButton(JsonNode node) {
		text = node.getString("text");
		enabled = node.getBoolean("enabled");
		action = action(node);
	}

	/**
	 * The node's "action", or null when it has none.
	 */
	static ActionItem action(JsonNode node) {
		// Shared helper: a missing "action" key gives null, so callers must check before opening
		// it.
		return node.has("action") ? new ActionItem(node.getChild("action")) : null;
	}
}
