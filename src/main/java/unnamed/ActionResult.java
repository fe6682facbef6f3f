package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" part of every response: success, message and the actions offered on failure.
 */
public class ActionResult implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	public ArrayList actionItems;
	public boolean noRetry;
	public int returnCode;
	public int status;

	public ActionResult(JsonNode node) {
		success = node.getBoolean("success");
		message = node.getString("message");
		noRetry = node.getBoolean("noRetry");
		returnCode = node.getInt("returnCode");
		status = node.getInt("status");
		actions = ActionItem.parseList(node, "actions");
		actionItems = actions;
	}
}
