/*
 * Parses a shop item from JSON: the plain fields, three string lists taken from lists of objects,
 * and a flat SKU array. A skus cell becomes a Sku only when its object has a skuId key, so unsold
 * pairs stay null. SkuFirstClickListener finds a cell at the first index times the number of
 * second values, plus the second index.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop item: its pictures, price and SKU grid. skus holds one cell per first and second value,
 * row by row, null where that pair is not sold.
 */
public final class ShopItem implements Serializable {
	public long itemId;
	public long groupId;
	public String title;
	public boolean isFavorite;
	public int favoriteCount;
	public ArrayList pictures = new ArrayList();
	public ArrayList firstSkuValues = new ArrayList();
	public ArrayList secondSkuValues = new ArrayList();
	public Sku[] skus;
	public PriceInfo priceInfo;

	ShopItem(JsonNode node) {
		itemId = node.getLong("itemId");
		groupId = node.getLong("groupId");
		title = node.getString("title");
		isFavorite = node.getBoolean("isFavorite");
		favoriteCount = node.getInt("favoriteCount");
		strings(node, "pictures", "url", pictures);
		strings(node, "firstSkuValues", "name", firstSkuValues);
		strings(node, "secondSkuValues", "name", secondSkuValues);
		// Two first values and three second values give six cells; the pair (1, 2) is at 1 * 3 + 2
		// = 5.
		ArrayList<JsonNode> cells = node.getList("skus");
		// The array length comes from the server's list, not from the two value lists; the two
		// must agree for the grid lookup to stay in range.
		skus = new Sku[cells.size()];
		for (int i = 0; i < skus.length; i++) {
			skus[i] = cells.get(i).has("skuId") ? new Sku(cells.get(i)) : null;
		}
		priceInfo = new PriceInfo(node.getChild("price"));
	}

	/**
	 * The values under key, read from each object of the list.
	 */
	static void strings(JsonNode node, String list, String key, ArrayList into) {
		// Appends rather than replaces, so the target list keeps whatever it already holds.
		for (JsonNode child : node.getList(list)) {
			into.add(child.getString(key));
		}
	}
}
