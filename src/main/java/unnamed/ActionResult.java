/*
 * Parses a response's status node into public fields and turns a failure's offered actions into
 * dialog choices, with retry added last unless the server set noRetry.
 */
package unnamed;

import android.content.Context;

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
		// actionItems is the same list object as actions, so a change through either name shows in
		// both.
		actionItems = actions;
	}

	/**
	 * What a failed result offers to choose from: its actions' titles, then retry unless it forbids it.
	 */
	public CharSequence[] choices(Context context) {
		int count = actions.size();
		// One extra slot for retry: 2 actions with noRetry false give 3 items, retry at index 2.
		CharSequence[] items = new CharSequence[noRetry ? count : count + 1];
		for (int i = 0; i < count; i++) {
			items[i] = ((ActionItem) actions.get(i)).title;
		}
		if (!noRetry) {
			items[count] = context.getString(cn.ralrotra.client59.R.string.retry);
		}
		return items;
	}
}
