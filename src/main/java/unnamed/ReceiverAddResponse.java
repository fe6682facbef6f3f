/*
 * Parses the StatusInfo child into an ActionResult and reads the new address's id from the
 * top-level node.
 */
package unnamed;

/**
 * The answer to adding a receiver address: the new address's id.
 */
public final class ReceiverAddResponse {
	public ActionResult result;
	public int id;

	ReceiverAddResponse(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		id = node.getInt("id");
	}
}
