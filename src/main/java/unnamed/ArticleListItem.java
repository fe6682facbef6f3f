/*
 * Builds one person page row from a JSON node. The text fields are copied by key, a link card is
 * parsed only when the node has a link key, and the row's action comes from ActionButton.action.
 */
package unnamed;

/**
 * A row of a person page: who wrote it, its text, an image or a link card, a note, and the action
 * the row opens.
 */
public final class ArticleListItem {
	public String avatar;
	public String name;
	public String content;
	public String image;
	public String note;
	/**
	 * Null: no link card.
	 */
	public ArticleLinkInfo link;
	ActionItem action;

	ArticleListItem(JsonNode node) {
		avatar = node.getString("avatar");
		name = node.getString("name");
		content = node.getString("content");
		image = node.getString("image");
		note = node.getString("note");
		link = node.has("link") ? new ArticleLinkInfo(node.getChild("link")) : null;
		action = ActionButton.action(node);
	}
}
