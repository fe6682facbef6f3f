package unnamed;

/**
 * A content page as the server gives it: an article page, a weibo's detail, a person page or a
 * commodity's detail. The status and the content each go under the two names their readers use.
 */
public final class PageResult {
	public ActionResult result;
	public ActionResult status;
	public PageContent content;
	public PageContent detail;

	PageResult(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		status = result;
		content = new PageContent(node.getChild("content"));
		detail = content;
	}
}
