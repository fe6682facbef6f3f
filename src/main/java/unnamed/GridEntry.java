/*
 * Serializable entry with an id and image address from a node's entryId and imageUrl. Both stay
 * null with the no-argument constructor, which EntryFooterItem inherits.
 */
package unnamed;

import java.io.Serializable;

/**
 * An entry image of a list: tapping it shows the list's cells for that entry.
 */
public class GridEntry implements Serializable {
	public String entryId;
	public String imageUrl;

	GridEntry() {
	}

	GridEntry(JsonNode node) {
		entryId = node.getString("entryId");
		imageUrl = node.getString("imageUrl");
	}
}
