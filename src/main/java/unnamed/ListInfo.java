/*
 * Parsed in one pass from a JsonNode: items become GridCellItem, entries become GridEntry, and
 * categories become ActionItems. pageInfo is never null, and page and total read 0 when "pageInfo"
 * is missing. The gallery's selection listener takes the size of items as the page size.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list as the server gives it: its cells, its entry images, the categories that
 * switch the list, a text shown with it and the paging.
 */
public final class ListInfo implements Serializable {
	public ActionResult result;
	public String title;
	public ArrayList items = new ArrayList();
	public ArrayList entries = new ArrayList();
	public ArrayList categories;
	public String extra;
	public PageInfo pageInfo = new PageInfo();

	ListInfo(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		title = node.getString("title");
		for (JsonNode item : node.getList("items")) {
			items.add(new GridCellItem(item));
		}
		for (JsonNode entry : node.getList("entries")) {
			entries.add(new GridEntry(entry));
		}
		categories = ActionItem.parseList(node, "categories");
		extra = node.getString("extra");
		// Both numbers come from the same nested object; each getChild call wraps it again.
		pageInfo.page = node.getChild("pageInfo").getInt("page");
		pageInfo.total = node.getChild("pageInfo").getInt("total");
	}

	/**
	 * The page given and the number of pages.
	 */
	public static final class PageInfo implements Serializable {
		public int page;
		public int total;
	}
}
