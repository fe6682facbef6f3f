/*
 * Parses one order from JSON: the ids and titles, the total as Money, each items entry as an
 * OrderItem, and the actions through ActionItem.parseList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One of the user's orders: its seller, state, lines, total and the actions its state offers.
 */
public final class ShopOrder implements Serializable {
	public long id;
	public long sellerId;
	public String title;
	public String subtitle;
	public Money totalPrice;
	/**
	 * items starts empty and is appended to; actions holds whatever parseList returns.
	 */
	public ArrayList items = new ArrayList();
	public ArrayList actions;

	ShopOrder(JsonNode node) {
		id = node.getLong("id");
		sellerId = node.getLong("sellerId");
		title = node.getString("title");
		subtitle = node.getString("subtitle");
		totalPrice = new Money(node.getChild("totalPrice"));
		for (JsonNode item : node.getList("items")) {
			items.add(new OrderItem(item));
		}
		actions = ActionItem.parseList(node, "actions");
	}
}
