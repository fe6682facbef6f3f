/*
 * Parses one comment page: the status, the paging child's page number and page count, and a
 * CommentItem for each entry of items, kept in answer order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of comments: its status, which page it is of how many, and its comments.
 */
public final class CommentResult {
	public ActionResult status;
	public Paging paging;
	public ArrayList items = new ArrayList();

	/**
	 * The page's number and the count of pages.
	 */
	public static final class Paging {
		public int page;
		public int pageCount;
	}

	CommentResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		paging = new Paging();
		// Both paging values are read from the same paging child node.
		paging.page = node.getChild("paging").getInt("page");
		paging.pageCount = node.getChild("paging").getInt("pageCount");
		for (JsonNode item : node.getList("items")) {
			items.add(new CommentItem(item));
		}
	}
}
