/*
 * Holds an item's currency sign and its price as text, both read from a JSON node.
 */
package unnamed;

import java.io.Serializable;

/**
 * An item's price, "99.00", and the currency sign shown before it.
 */
public final class PriceInfo implements Serializable {
	public String currency;
	public String price;

	PriceInfo(JsonNode node) {
		currency = node.getString("currency");
		price = node.getString("price");
	}
}
