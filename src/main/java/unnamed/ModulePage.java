/*
 * Built from one JSON node: a status from "StatusInfo" and one ModuleConfig for each element of
 * "modules", kept in the server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page as the server gives it: its modules in order, each with its entries.
 */
public final class ModulePage implements Serializable {
	public ActionResult result;
	public ArrayList modules = new ArrayList();

	ModulePage(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		for (JsonNode module : node.getList("modules")) {
			modules.add(new ModuleConfig(module));
		}
	}
}
