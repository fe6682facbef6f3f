/*
 * Builds an ArticleListItem for every items node in order, then reads the optional more action.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A person's articles, and the action of the "more" button (null: no button).
 */
public final class PersonItemList {
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

	PersonItemList(JsonNode node) {
		for (JsonNode item : node.getList("items")) {
			items.add(new ArticleListItem(item));
		}
		// An absent key gives null rather than an empty action.
		moreAction = node.has("moreAction") ? new ActionItem(node.getChild("moreAction")) : null;
	}
}
