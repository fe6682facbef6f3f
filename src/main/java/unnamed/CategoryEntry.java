/*
 * One launcher category read from JSON: its title, and the action list that ActionItem.parseList
 * reads from the node's actions key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A launcher category: its title and the actions it opens.
 */
public final class CategoryEntry implements Serializable {
	public String title = "";
	public ArrayList actions;

	CategoryEntry(JsonNode node) {
		title = node.getString("title");
		actions = ActionItem.parseList(node, "actions");
	}
}
