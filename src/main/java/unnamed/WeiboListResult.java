/*
 * Parses one page in the constructor, straight from the JsonNode: the status from StatusInfo, each
 * entry of data.itemList.items as a WeiboItem, the next marker and pageInfo.page. The nested
 * classes mirror that JSON shape, and their fields are created up front so they are never null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a weibo's list: its rows, whether a next page follows, and the page's number.
 */
public final class WeiboListResult {
	public ActionResult status;
	public Data data = new Data();
	public PageInfo pageInfo = new PageInfo();

	public static final class Data {
		public ItemList itemList = new ItemList();
	}

	public static final class ItemList {
		/**
		 * Raw list; the constructor fills it only with WeiboItem objects, in the order the JSON
		 * gives.
		 */
		public ArrayList items = new ArrayList();
		/**
		 * Null on the last page.
		 */
		public String next;
	}

	public static final class PageInfo {
		public int page;
	}

	WeiboListResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		JsonNode itemList = node.getChild("data").getChild("itemList");
		for (JsonNode item : itemList.getList("items")) {
			data.itemList.items.add(new WeiboItem(item));
		}
		// Only an absent key yields null; a present next key is read as a string, whatever it
		// holds.
		data.itemList.next = itemList.has("next") ? itemList.getString("next") : null;
		pageInfo.page = node.getChild("pageInfo").getInt("page");
	}
}
