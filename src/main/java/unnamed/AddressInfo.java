/*
 * Parses the address list answer into its status and one ReceiverAddress per entry, in the
 * answer's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user's receiver addresses.
 */
public final class AddressInfo implements Serializable {
	public ActionResult result;
	public boolean hasData;
	public ArrayList addresses = new ArrayList();

	AddressInfo(JsonNode node) {
		result = new ActionResult(node.getChild("StatusInfo"));
		for (JsonNode address : node.getList("addresses")) {
			addresses.add(new ReceiverAddress(address));
		}
		// hasData is false exactly when no address was parsed.
		hasData = addresses.size() > 0;
	}
}
