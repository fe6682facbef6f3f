/*
 * Parses the profile node and fills each of its parts only when its key is present.
 */
package unnamed;

/**
 * A person page: the person with the page's two buttons, and the person's articles.
 */
public final class PersonDetail {
	public Profile profile = new Profile();
	public PersonItemList itemList;

	public static final class Profile {
		/**
		 * Null hides the header.
		 */
		public PersonInfo person;
		public ActionButton primaryButton;
		public ActionButton secondaryButton;
	}

	PersonDetail(JsonNode node) {
		JsonNode profileNode = node.getChild("profile");
		// Each absent key leaves its field null, so the person, both buttons and the item list all
		// need null checks by whoever shows them.
		if (profileNode.has("person")) {
			profile.person = new PersonInfo(profileNode.getChild("person"));
		}
		if (profileNode.has("primaryButton")) {
			profile.primaryButton = new ActionButton(profileNode.getChild("primaryButton"));
		}
		if (profileNode.has("secondaryButton")) {
			profile.secondaryButton = new ActionButton(profileNode.getChild("secondaryButton"));
		}
		if (node.has("itemList")) {
			itemList = new PersonItemList(node.getChild("itemList"));
		}
	}
}
