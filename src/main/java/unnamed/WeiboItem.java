/*
 * Copies one row's name, content and time strings out of a JsonNode by key, in a package-private
 * constructor.
 */
package unnamed;

/**
 * A row of a weibo's lists: who wrote it, what and when.
 */
public final class WeiboItem {
	public String name;
	public String content;
	public String time;

	WeiboItem(JsonNode node) {
		name = node.getString("name");
		content = node.getString("content");
		time = node.getString("time");
	}
}
