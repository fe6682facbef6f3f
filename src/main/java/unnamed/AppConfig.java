/*
 * Gives ApiClient's server address, page extension and session parameters under the names the shop
 * and account screens call. Every member only forwards to ApiClient, so what they return changes
 * only in ApiClient.
 */
package unnamed;

import android.content.Context;

/**
 * The server settings under the names that the shop and account screens use; the state is
 * ApiClient's.
 */
public final class AppConfig extends ApiClient {
	/**
	 * All three names hold ApiClient's pageExt.
	 */
	public static final String pageSuffix = pageExt;
	public static final String pageExtension = pageExt;
	public static final String extension = pageExt;

	/**
	 * The sub argument is handed to getServerUrl unchanged.
	 */
	public static String getBaseUrl(Context context, String sub) {
		return getServerUrl(context, sub);
	}

	/**
	 * The session's parameters for the passport pages, as "&key=value".
	 */
	public static String getAuthQuery(Context context) {
		return getCommonParams(context);
	}

	public static String getQueryParams(Context context) {
		return getCommonParams(context);
	}

	/**
	 * The session's parameters for the shop's user pages, as "&key=value".
	 */
	public static String getSessionParams(Context context) {
		return getCommonParams(context);
	}
}
