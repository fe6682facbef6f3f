/*
 * Parses the signed-in user's whole cart: the status, currency, ids, the address flag, the save
 * action and the groups. Each JSON group becomes an ArrayList of CartItemRow whose first element
 * is built from the group node itself and the rest from its lines.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user's cart: one group per seller, each an ArrayList whose first row is the
 * seller's (with its shipping) and the others the seller's lines.
 */
public final class CartResult implements Serializable {
	public ActionResult status;
	public String currency;
	public String cartId;
	public String orderIdentity;
	public boolean hasAddress;
	public ActionItem saveAction;
	public ArrayList groups = new ArrayList();
	/**
	 * The receiver picked for the settlement, none at first.
	 */
	public ReceiverAddress receiver;

	CartResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		currency = node.getString("currency");
		cartId = node.getString("cartId");
		orderIdentity = node.getString("orderIdentity");
		hasAddress = node.getBoolean("hasAddress");
		saveAction = new ActionItem(node.getChild("saveAction"));
		// Two sellers with two lines and one line give [[seller, a, b], [seller, c]], five rows in
		// all.
		for (JsonNode group : node.getList("groups")) {
			ArrayList rows = new ArrayList();
			// The group node is parsed as a row too, so every group list starts with its seller's
			// row, even with no lines.
			rows.add(new CartItemRow(group));
			for (JsonNode line : group.getList("lines")) {
				rows.add(new CartItemRow(line));
			}
			groups.add(rows);
		}
	}
}
