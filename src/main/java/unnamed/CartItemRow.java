/*
 * One cart row parsed from JSON. The same constructor reads either a seller group's node or one of
 * its line nodes.
 */
package unnamed;

import java.io.Serializable;

/**
 * A row of the cart: a seller's row (its name as title, and its shipping) or one of its lines.
 */
public final class CartItemRow implements Serializable {
	public long groupId;
	public String title;
	public String skuText;
	public String imageUrl;
	public double price;
	public int num;
	/**
	 * The constructor never sets the shipping fields, so they stay empty unless they are assigned
	 * later.
	 */
	public String shippingTitle = "";
	public String shippingText = "";

	CartItemRow(JsonNode node) {
		groupId = node.getLong("groupId");
		// A node with sellerName takes it as its title; other nodes use title.
		title = node.has("sellerName") ? node.getString("sellerName") : node.getString("title");
		skuText = node.getString("skuText");
		imageUrl = node.getString("imageUrl");
		// The price arrives as text. It is 0 when the key is missing, and text that is not a
		// number throws NumberFormatException.
		price = node.has("price") ? Double.parseDouble(node.getString("price")) : 0;
		num = node.getInt("num");
	}
}
