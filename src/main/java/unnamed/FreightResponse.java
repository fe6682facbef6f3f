/*
 * Parses the StatusInfo child, then every node of the entries list, in order, into FreightEntry
 * objects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The freight of a cart to one receiver: one entry per seller group.
 */
public final class FreightResponse {
	public ActionResult status;
	/**
	 * Starts empty and is only appended to, so a reply whose entries list is empty leaves it
	 * empty.
	 */
	public ArrayList entries = new ArrayList();

	FreightResponse(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		for (JsonNode entry : node.getList("entries")) {
			entries.add(new FreightEntry(entry));
		}
	}
}
