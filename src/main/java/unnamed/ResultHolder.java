/*
 * Parses only an answer's StatusInfo child into an ActionResult.
 */
package unnamed;

/**
 * An answer that carries only its status.
 */
public final class ResultHolder {
	public ActionResult status;

	public ResultHolder(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
	}
}
