/*
 * Reads a link card's title, summary, image and its two counts from one JSON node, each field from
 * the key of the same name.
 */
package unnamed;

/**
 * A link card of a person page's row, with its two counts.
 */
public final class ArticleLinkInfo {
	public String title;
	public String summary;
	public String image;
	public int primaryCount;
	public int secondaryCount;

	ArticleLinkInfo(JsonNode node) {
		title = node.getString("title");
		summary = node.getString("summary");
		image = node.getString("image");
		primaryCount = node.getInt("primaryCount");
		secondaryCount = node.getInt("secondaryCount");
	}
}
