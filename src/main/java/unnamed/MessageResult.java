/*
 * Parsed from one JSON node that has a "StatusInfo" child, an "item" child and an "items" list.
 * The same constructor serves both kinds of answer and reads every key each time.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to a sent message (the message as stored) or to a page of the history (its messages,
 * oldest first, and which page it is of how many).
 */
public final class MessageResult {
	public ActionResult status;
	public MessageItem item;
	/**
	 * Starts empty, so a node whose list has no entries leaves an empty list rather than null.
	 */
	public ArrayList items = new ArrayList();
	public int pageIndex;
	public int pageCount;

	public MessageResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		item = new MessageItem(node.getChild("item"));
		for (JsonNode message : node.getList("items")) {
			items.add(new MessageItem(message));
		}
		pageIndex = node.getInt("pageIndex");
		pageCount = node.getInt("pageCount");
	}
}
