/*
 * Parses groupId as a long and the shipping child into ShippingInfo.
 */
package unnamed;

/**
 * A seller group's shipping.
 */
public final class FreightEntry {
	public long groupId;
	public ShippingInfo shipping;

	FreightEntry(JsonNode node) {
		groupId = node.getLong("groupId");
		shipping = new ShippingInfo(node.getChild("shipping"));
	}
}
