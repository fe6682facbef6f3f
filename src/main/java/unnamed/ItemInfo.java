/*
 * Built in one pass from a JsonNode. Because missing keys read as empty objects and lists, every
 * field is built even when the answer lacks it. The untyped lists hold PictureInfo and CommentItem
 * objects in the server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail page: the item, its share action, the pictures of the users linked to it and
 * its comments.
 */
public final class ItemInfo implements Serializable {
	public ActionResult status;
	public ShopItem item;
	public JumpAction shareAction;
	public ArrayList pics = new ArrayList();
	public ArrayList comments = new ArrayList();

	public ItemInfo(JsonNode node) {
		// The status object sits under the capitalised key "StatusInfo", as in the other
		// responses.
		status = new ActionResult(node.getChild("StatusInfo"));
		item = new ShopItem(node.getChild("item"));
		shareAction = new JumpAction(node.getChild("shareAction"));
		for (JsonNode pic : node.getList("pics")) {
			pics.add(new PictureInfo(pic));
		}
		for (JsonNode comment : node.getList("comments")) {
			comments.add(new CommentItem(comment));
		}
	}
}
