/*
 * Copies the user's id and image URL from JSON; being Serializable, it can travel as an Intent
 * extra.
 */
package unnamed;

import java.io.Serializable;

/**
 * The picture of a user linked to an item; a tap opens that user's home page.
 */
public final class PictureInfo implements Serializable {
	public long uid;
	public String imageUrl;

	PictureInfo(JsonNode node) {
		uid = node.getLong("uid");
		imageUrl = node.getString("imageUrl");
	}
}
