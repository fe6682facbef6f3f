/*
 * Reads code, text and fee from a JSON node; the fee is always parsed from its child, whatever the
 * code is.
 */
package unnamed;

/**
 * A shipping: code 1 is charged (text names it, fee is its price), 0 is free and -1 is not
 * available (text says why).
 */
public final class ShippingInfo {
	public int code;
	public String text;
	public Money fee;

	ShippingInfo(JsonNode node) {
		code = node.getInt("code");
		text = node.getString("text");
		fee = new Money(node.getChild("fee"));
	}
}
