/*
 * Parses one region's children: the status, whether any exist, and a CityInfo for each entry of
 * the cities list, kept in answer order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The children of a region; hasSubCities is false when it has none.
 */
public final class CityListResult implements Serializable {
	public ActionResult status;
	public boolean hasSubCities;
	public ArrayList<CityInfo> cities = new ArrayList<CityInfo>();

	CityListResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		hasSubCities = node.getBoolean("hasSubCities");
		for (JsonNode city : node.getList("cities")) {
			cities.add(new CityInfo(city));
		}
	}
}
