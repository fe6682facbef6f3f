/*
 * Copies one order line's ids, name and image path out of a JsonNode, with no defaults for missing
 * keys.
 */
package unnamed;

import java.io.Serializable;

/**
 * One line of an order: the item, its name and picture.
 */
public final class OrderItem implements Serializable {
	public long itemId;
	public long orderId;
	public String name;
	public String imagePath;

	OrderItem(JsonNode node) {
		itemId = node.getLong("itemId");
		orderId = node.getLong("orderId");
		name = node.getString("name");
		imagePath = node.getString("imagePath");
	}
}
