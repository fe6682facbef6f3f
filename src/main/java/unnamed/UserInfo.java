/*
 * Parses through UserInfoResult, then points result at the same ActionResult object as status.
 */
package unnamed;

/**
 * The signed-in user's profile for the "my account" view; its status also goes by result.
 */
public final class UserInfo extends UserInfoResult {
	public ActionResult result;

	public UserInfo(JsonNode node) {
		super(node);
		result = status;
	}
}
