/*
 * Built from one JsonNode, so missing fields read as "" or 0, and actions are parsed through
 * ActionItem.parseList. Media objects nest: each may carry a largeImage parsed by the same method.
 * A missing media key gives null rather than an empty object, so readers must check content.media
 * and largeImage. Every class is Serializable, so an entry can travel inside an InnerItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a module list: its picture, texts and actions.
 */
public final class ListEntry implements Serializable {
	public String title;
	public String summary;
	/**
	 * "" for none; "{0}" in it stands for the size asked.
	 */
	public String imageUrl;
	/**
	 * The picture's size in pixels.
	 */
	public int width;
	public int height;
	public ArrayList actions;
	/**
	 * Never null: the constructor fills this instance rather than replacing it.
	 */
	public Content content = new Content();

	ListEntry(JsonNode node) {
		title = node.getString("title");
		summary = node.getString("summary");
		imageUrl = node.getString("imageUrl");
		width = node.getInt("width");
		height = node.getInt("height");
		actions = ActionItem.parseList(node, "actions");
		JsonNode content = node.getChild("content");
		this.content.type = content.getInt("type");
		this.content.media = Media.parse(content, "media");
	}

	/**
	 * The content the entry stands for; type 2 is a picture.
	 */
	public static final class Content implements Serializable {
		public int type;
		public Media media;
	}

	/**
	 * A picture of the content: its address, and its large version's.
	 */
	public static final class Media implements Serializable {
		public String url;
		public String imageUrl;
		public Media largeImage;

		static Media parse(JsonNode parent, String key) {
			// has decides, not getChild, because getChild never returns null.
			if (!parent.has(key)) {
				return null;
			}
			JsonNode node = parent.getChild(key);
			Media media = new Media();
			media.url = node.getString("url");
			media.imageUrl = node.getString("imageUrl");
			// The recursion stops at the first level that has no "largeImage" key.
			media.largeImage = parse(node, "largeImage");
			return media;
		}
	}
}
