/*
 * Reads a page's fields from JSON, puts the actions list into a NavigationItem, and parses the
 * person detail only when its key exists.
 */
package unnamed;

/**
 * What a content page shows: its HTML, title and original address, the actions its links open,
 * how many pages it has, and for a person page the person and their articles.
 */
public final class PageContent {
	public String html;
	public String title;
	public String orgUrl;
	public int pageCount;
	public NavigationItem navigation = new NavigationItem();
	public PersonDetail personDetail;

	PageContent(JsonNode node) {
		html = node.getString("html");
		title = node.getString("title");
		orgUrl = node.getString("orgUrl");
		pageCount = node.getInt("pageCount");
		navigation.actionItems = ActionItem.parseList(node, "actions");
		// Left null when the key is absent, so callers must check it before showing a person.
		if (node.has("personDetail")) {
			personDetail = new PersonDetail(node.getChild("personDetail"));
		}
	}
}
