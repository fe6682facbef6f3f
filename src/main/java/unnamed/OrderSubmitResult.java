/*
 * Parses a quote into nested Order and Discount holders, filling only the text of each TextPair.
 */
package unnamed;

/**
 * A quote for the order: the count quoted and its shipping (order.amount), and its discount.
 */
public final class OrderSubmitResult {
	public ActionResult status;
	public Order order = new Order();
	public Discount discount;

	public static final class Order {
		public int count;
		public TextPair amount;
	}

	public static final class Discount {
		public TextPair value;
	}

	OrderSubmitResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		order.count = node.getChild("order").getInt("count");
		order.amount = pair(node.getChild("order"), "amount");
		// Discount stays null without a discount key, so callers must check it before reading
		// value.
		if (node.has("discount")) {
			discount = new Discount();
			discount.value = pair(node.getChild("discount"), "value");
		}
	}

	/**
	 * Wraps one string field in a fresh TextPair whose text is its only member set here.
	 */
	private static TextPair pair(JsonNode node, String key) {
		TextPair pair = new TextPair(null);
		pair.text = node.getString(key);
		return pair;
	}
}
