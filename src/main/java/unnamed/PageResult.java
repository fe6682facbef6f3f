/*
 * Splits the response into status and content; both child nodes are parsed even when the status is
 * a failure.
 */
package unnamed;

/**
 * A content page as the server gives it: an article page, a weibo's detail, a person page or a
 * commodity's detail.
 */
public final class PageResult {
	public ActionResult result;
	public PageContent content;

	PageResult(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		content = new PageContent(node.getChild("content"));
	}
}
