/*
 * An amount read by key. format joins currency and value with no separator, so "$" and "8.00" give
 * "$8.00".
 */
package unnamed;

import java.io.Serializable;

/**
 * An amount, "8.00", and the currency sign shown before it.
 */
public final class Money implements Serializable {
	public String currency;
	public String value;

	Money(JsonNode node) {
		currency = node.getString("currency");
		value = node.getString("value");
	}

	public String format() {
		return currency + value;
	}
}
