/*
 * Parses the status, the page's index and count, and each item's title and optional image into
 * nested holders.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a user's personal list: the page's place and its entries.
 */
public final class PersonalListResult {
	public ActionResult status;
	public Page page = new Page();
	/**
	 * Filled in JSON order, so an items list with no entries gives an empty page.
	 */
	public ArrayList<Entry> items = new ArrayList<Entry>();

	public static final class Page {
		public int index;
		public int count;
	}

	/**
	 * One entry: its title and detail; detail.image is null when the entry has no image.
	 */
	public static final class Entry {
		public String title;
		public Detail detail = new Detail();
	}

	public static final class Detail {
		public String image;
	}

	public PersonalListResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		page.index = node.getChild("page").getInt("index");
		page.count = node.getChild("page").getInt("count");
		for (JsonNode child : node.getList("items")) {
			Entry entry = new Entry();
			entry.title = child.getString("title");
			// Only the image key is tested; without it image stays null and PersonalCenterAdapter
			// hides the image view.
			if (child.getChild("detail").has("image")) {
				entry.detail.image = child.getChild("detail").getString("image");
			}
			items.add(entry);
		}
	}
}
