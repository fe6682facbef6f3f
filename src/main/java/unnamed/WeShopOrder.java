/*
 * Parses the status and the page count, and turns each orders entry into a ShopOrder, appended in
 * server order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of the user's orders and the count of pages.
 */
public final class WeShopOrder {
	public ActionResult status;
	public int pageCount;
	public ArrayList orders = new ArrayList();

	WeShopOrder(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		pageCount = node.getInt("pageCount");
		for (JsonNode order : node.getList("orders")) {
			orders.add(new ShopOrder(order));
		}
	}
}
