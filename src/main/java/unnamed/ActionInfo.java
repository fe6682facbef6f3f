/*
 * Parses a share answer from JSON: StatusInfo is always read, while data is read only when the key
 * is present.
 */
package unnamed;

import java.io.Serializable;

/**
 * The answer to a share: its status, and the action that follows the form it opens (null: none).
 */
public final class ActionInfo implements Serializable {
	public ActionResult statusInfo;
	public ActionItem data;

	public ActionInfo(JsonNode node) {
		statusInfo = new ActionResult(node.getChild("StatusInfo"));
		data = node.has("data") ? new ActionItem(node.getChild("data")) : null;
	}
}
