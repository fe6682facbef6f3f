/*
 * Parses StatusInfo into result, plus the version, description and downloadUrl strings; all four
 * are read whatever the status says.
 */
package unnamed;

/**
 * The latest version of the app as the server gives it.
 */
public final class UpdateInfo {
	public ActionResult result;
	public String version;
	public String description;
	public String downloadUrl;

	public UpdateInfo(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		version = node.getString("version");
		description = node.getString("description");
		downloadUrl = node.getString("downloadUrl");
	}
}
