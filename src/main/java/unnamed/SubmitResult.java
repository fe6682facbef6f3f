/*
 * Parses the StatusInfo child, and the item child into a CommentItem; both are read whatever the
 * status says.
 */
package unnamed;

/**
 * The answer to a posted comment: its status and the comment as stored.
 */
public final class SubmitResult {
	public ActionResult status;
	public CommentItem item;

	public SubmitResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		item = new CommentItem(node.getChild("item"));
	}
}
