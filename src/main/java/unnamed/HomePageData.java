/*
 * Serializable result parsed from one node: StatusInfo into an ActionResult, plus title and
 * visits. The flat userUrl and listUrl strings are copied into the two nested Config holders.
 */
package unnamed;

import java.io.Serializable;

/**
 * A user's home page: its title and visit count, and where its user block and lists load from.
 */
public final class HomePageData implements Serializable {
	public ActionResult status;
	public String title;
	public int visits;
	/**
	 * Both holders exist before parsing, so userConfig and listConfig are never null; only their
	 * url comes from the node.
	 */
	public Config userConfig = new Config();
	public Config listConfig = new Config();

	/**
	 * The address a part of the page loads from.
	 */
	public static final class Config implements Serializable {
		public String url;
	}

	public HomePageData(JsonNode node) {
		status = new ActionResult(node.getChild("StatusInfo"));
		title = node.getString("title");
		visits = node.getInt("visits");
		userConfig.url = node.getString("userUrl");
		listConfig.url = node.getString("listUrl");
	}
}
