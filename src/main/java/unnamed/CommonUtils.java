/*
 * A login gate the shop's screens call before actions that need a signed-in user.
 */
package unnamed;

import android.content.Context;

/**
 * Checks that the shop's screens share.
 */
public final class CommonUtils {
	/**
	 * True when a user is signed in; otherwise opens the log-in screen and answers false.
	 */
	public static boolean checkLogin(Context context) {
		// A non-empty loginStr counts as signed in. When it is empty, the log-in action is
		// launched and the caller gets false.
		if (AppConfig.loginStr.length() > 0) {
			return true;
		}
		ActionItem login = new ActionItem();
		login.type = ActivityLauncher.TYPE_LOGIN;
		ActivityLauncher.launch(context, login, null);
		return false;
	}
}
