/*
 * A plain result holder filled by ApiClient.parseUrl. Its strings start empty, so a fresh instance
 * needs no null checks.
 */
package unnamed;

/**
 * What a link in a content page means (ApiClient.parseUrl).
 */
public final class UrlInfo {
	/**
	 * A page of another site, loaded in place.
	 */
	public boolean isOrgUrl;
	/**
	 * A page of the app's content, fetched from the server by url and navId.
	 */
	public boolean reloadContent;
	public String url = "";
	public String navId = "";
	/**
	 * UrlType.ACTION or UrlType.ACTIONGROUP, with the action's index in param; 0 otherwise.
	 */
	public int type;
	/**
	 * The action index is kept as text.
	 */
	public String param = "";
}
