/*
 * Parses the cart count answer: the status from the StatusInfo child and the count itself.
 */
package unnamed;

/**
 * The count of the signed-in user's cart.
 */
public final class CartCountResult {
	public ActionResult status;
	public int count;

	public CartCountResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		count = node.getInt("count");
	}
}
