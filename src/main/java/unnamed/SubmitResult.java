package unnamed;

/**
 * The answer to a posted comment: its status, under two names, and the comment as stored.
 */
public final class SubmitResult {
	public ActionResult status;
	public ActionResult result;
	public CommentItem item;

	public SubmitResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		result = status;
		item = new CommentItem(node.getChild("item"));
	}
}
