/*
 * Read from one JSON node by key; MessagePageRunnable may later overwrite time with "" to hide it.
 */
package unnamed;

/**
 * One message: who sent it, its text and its time ("" where the list leaves the time out).
 */
public final class MessageItem {
	public String sender;
	public String content;
	public String time;

	MessageItem(JsonNode node) {
		sender = node.getString("sender");
		content = node.getString("content");
		time = node.getString("time");
	}
}
