/*
 * One comment parsed from JSON: the ids of the comment, its author and the author's home page, the
 * display fields, the delete flag, the picture list and an order number.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment: its author, text, time and pictures; deletable when the signed-in user may delete
 * it. An order's comment carries the order's number.
 */
public final class CommentItem implements Serializable {
	public long commentId;
	public long userId;
	/**
	 * AvatarClickListener opens a home page only when this is above 0.
	 */
	public long homepageUid;
	public String nickname;
	public String avatarUrl;
	public int level;
	public String content;
	public String time;
	public boolean deletable;
	/**
	 * ShopItem.strings fills this from the node's pictures key, using each entry's url field.
	 */
	public ArrayList pictures = new ArrayList();
	public String orderNumber;

	CommentItem(JsonNode node) {
		commentId = node.getLong("commentId");
		userId = node.getLong("userId");
		homepageUid = node.getLong("homepageUid");
		nickname = node.getString("nickname");
		avatarUrl = node.getString("avatarUrl");
		level = node.getInt("level");
		content = node.getString("content");
		time = node.getString("time");
		deletable = node.getBoolean("deletable");
		ShopItem.strings(node, "pictures", "url", pictures);
		orderNumber = node.getString("orderNumber");
	}
}
