/*
 * Built from one JSON node: the status comes from its "StatusInfo" child, and the five text fields
 * are read by key as given.
 */
package unnamed;

/**
 * A place's card as the server gives it: its picture, name, contact person, address and phone.
 */
public final class MapCard {
	public ActionResult result;
	public String image;
	public String title;
	public String contactPerson;
	public String address;
	public String tel;

	MapCard(JsonNode node) {
		// MapCardLoadTask checks this status's success flag before the card is stored or drawn.
		result = new ActionResult(node.getChild("StatusInfo"));
		image = node.getString("image");
		title = node.getString("title");
		contactPerson = node.getString("contactPerson");
		address = node.getString("address");
		tel = node.getString("tel");
	}
}
