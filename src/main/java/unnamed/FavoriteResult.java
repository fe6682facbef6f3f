/*
 * Parses a reply node: the StatusInfo child into an ActionResult and favoriteCount as an int.
 */
package unnamed;

/**
 * The answer to a favourite's add or removal: the item's favourite count after it.
 */
public final class FavoriteResult {
	public ActionResult status;
	public int favoriteCount;

	public FavoriteResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		favoriteCount = node.getInt("favoriteCount");
	}
}
