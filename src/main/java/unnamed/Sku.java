/*
 * Reads a cell's skuId, stock and price from JSON; the price stays a string until
 * SkuFirstClickListener parses it with Double.parseDouble.
 */
package unnamed;

import java.io.Serializable;

/**
 * One sold pair of SKU values: its id, stock and price.
 */
public final class Sku implements Serializable {
	public int skuId;
	public int stock;
	public String price;

	Sku(JsonNode node) {
		skuId = node.getInt("skuId");
		stock = node.getInt("stock");
		price = node.getString("price");
	}
}
