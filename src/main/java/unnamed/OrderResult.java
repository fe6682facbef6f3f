/*
 * Parses the confirmation JSON into flat fields: the status, the currency, the nested item
 * object's fields, and the optional receiver, shipping and discount.
 */
package unnamed;

import java.io.Serializable;

/**
 * The order to confirm: the item (its SKU's price and text, the stock as its most, the count asked
 * for), the user's default receiver when there is one, and the quote's shipping and discount.
 */
public final class OrderResult implements Serializable {
	public ActionResult status;
	public String currency;
	public long itemId;
	public long skuId;
	public String title;
	public String imageUrl;
	public String skuText;
	public String price;
	public int maxQuantity;
	public int quantity;
	public boolean hasAddress;
	public ReceiverAddress receiver;
	public double shipping;
	public double discount;

	OrderResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		currency = node.getString("currency");
		JsonNode item = node.getChild("item");
		itemId = item.getLong("itemId");
		skuId = item.getLong("skuId");
		title = item.getString("title");
		imageUrl = item.getString("imageUrl");
		skuText = item.getString("skuText");
		price = item.getString("price");
		maxQuantity = item.getInt("maxQuantity");
		quantity = item.getInt("quantity");
		hasAddress = node.getBoolean("hasAddress");
		// Receiver stays null when its key is absent; it and hasAddress come from separate keys,
		// so check both.
		receiver = node.has("receiver") ? new ReceiverAddress(node.getChild("receiver")) : null;
		// Shipping and discount arrive as strings and default to 0, so a missing discount key
		// gives 0.0; a present non-numeric value makes parseDouble throw.
		shipping = Double.parseDouble(node.has("shipping") ? node.getString("shipping") : "0");
		discount = Double.parseDouble(node.has("discount") ? node.getString("discount") : "0");
	}
}
