/*
 * Parses StatusInfo, then builds a User only when the node has a User key, copying uid, name and
 * avatar from that child. UserInfo calls this constructor first.
 */
package unnamed;

import java.io.Serializable;

/**
 * A user's profile as the server gives it; user is null when the answer names none.
 */
public class UserInfoResult implements Serializable {
	public ActionResult status;
	public User user;

	/**
	 * One user: id, name and avatar image.
	 */
	public static final class User implements Serializable {
		public long uid;
		public String name;
		public String avatar;
	}

	public UserInfoResult(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		// Checked with has() so that user stays null, rather than an empty User, when the key is
		// absent.
		if (node.has("User")) {
			JsonNode child = node.getChild("User");
			user = new User();
			user.uid = child.getLong("uid");
			user.name = child.getString("name");
			user.avatar = child.getString("avatar");
		}
	}
}
