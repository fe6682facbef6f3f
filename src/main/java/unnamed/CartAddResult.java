/*
 * Parses the answer to an add to the cart: the status from the StatusInfo child and the cart's
 * item count after the add.
 */
package unnamed;

/**
 * The answer to an add to the cart: the cart's count after it.
 */
public final class CartAddResult {
	public ActionResult status;
	public int cartCount;

	public CartAddResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		cartCount = node.getInt("cartCount");
	}
}
