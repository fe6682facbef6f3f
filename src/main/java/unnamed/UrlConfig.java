package unnamed;

import cn.ralrotra.client59.BaseActivity;

/**
 * The server settings under the names that the cart and favourite tasks use.
 */
public final class UrlConfig extends ApiClient {
	public static final String pageSuffix = pageExt;

	public static String getBaseUrl(BaseActivity activity, String sub) {
		return getServerUrl(activity, sub);
	}
}
