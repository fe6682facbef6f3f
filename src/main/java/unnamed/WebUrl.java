/*
 * Wraps one address in a type of its own; the final field is set only by the constructor.
 */
package unnamed;

/**
 * A web address to open as an action.
 */
public final class WebUrl {
	final String url;

	public WebUrl(String url) {
		this.url = url;
	}
}
