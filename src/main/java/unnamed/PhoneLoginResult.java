/*
 * Reads the status node and the UserId number, taking the id whether or not the status is a
 * success.
 */
package unnamed;

/**
 * The answer to a phone-code log-in: its status and the user's id.
 */
public final class PhoneLoginResult {
	public ActionResult status;
	public long userId;

	public PhoneLoginResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		userId = node.getLong("UserId");
	}
}
