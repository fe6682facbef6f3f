/*
 * Built from a JsonNode. packages are ActionItems from parseList, and entries sit one level down
 * under "data", in the server's order. data is never null, so an answer without that block gives
 * an empty entries list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's logistics: its packages (one tab each, its params asking for that package) and the
 * entries of the package asked for (the first by default), newest first.
 */
public final class LogisticResponse implements Serializable {
	public ActionResult status;
	public ArrayList packages;
	public Data data = new Data();

	public static final class Data implements Serializable {
		public ArrayList entries = new ArrayList();
	}

	LogisticResponse(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		packages = ActionItem.parseList(node, "packages");
		// getChild never returns null, so a missing "data" key just gives no entries.
		for (JsonNode entry : node.getChild("data").getList("entries")) {
			data.entries.add(new LogisticEntry(entry));
		}
	}
}
