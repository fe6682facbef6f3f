/*
 * Reads a picture's numeric id from one JSON node.
 */
package unnamed;

/**
 * A stored picture's id.
 */
public final class ActionParam {
	public long id;

	ActionParam(JsonNode node) {
		id = node.getLong("id");
	}
}
