/*
 * Parses the person's texts, favorite flag and three counters, each counter reading its number,
 * label and action from its own child node.
 */
package unnamed;

/**
 * The person of a person page: an empty text hides its view. Each counter opens its action.
 */
public final class PersonInfo {
	public String avatar;
	public String name;
	public String description;
	public String location;
	public boolean favorite;
	public Counter leftCounter;
	public Counter centerCounter;
	public Counter rightCounter;

	public static final class Counter {
		public int count;
		public String label;
		ActionItem action;

		Counter(JsonNode node) {
			count = node.getInt("count");
			label = node.getString("label");
			// The action is built by ActionButton.action from the same node that holds count and
			// label.
			action = ActionButton.action(node);
		}
	}

	PersonInfo(JsonNode node) {
		avatar = node.getString("avatar");
		name = node.getString("name");
		description = node.getString("description");
		location = node.getString("location");
		favorite = node.getBoolean("favorite");
		// All three counter nodes are read without a presence check, unlike the optional parts of
		// PersonDetail.
		leftCounter = new Counter(node.getChild("leftCounter"));
		centerCounter = new Counter(node.getChild("centerCounter"));
		rightCounter = new Counter(node.getChild("rightCounter"));
	}
}
