/*
 * Both fields come from one JsonNode: status from "StatusInfo", and loginStr from "LoginStr",
 * which reads "" when absent.
 */
package unnamed;

/**
 * The answer to a log-in, registration or name change: its status and the login string that names
 * the session.
 */
public final class LoginResult {
	public ActionResult status;
	public String loginStr;

	public LoginResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		loginStr = node.getString("LoginStr");
	}
}
