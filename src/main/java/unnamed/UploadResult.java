package unnamed;

import java.util.ArrayList;

/**
 * The pictures that an upload stored, each with its id; a refused upload throws its message.
 */
public final class UploadResult {
	/**
	 * Filled in server order.
	 */
	public ArrayList pics = new ArrayList();

	UploadResult(JsonNode node) throws Exception {
		// Success is judged by the pics list alone; StatusInfo is read only for its message, when
		// the list is empty.
		for (JsonNode pic : node.getList("pics")) {
			pics.add(new ActionParam(pic));
		}
		if (pics.isEmpty()) {
			throw new Exception(node.getChild("StatusInfo").getString("message"));
		}
	}
}
