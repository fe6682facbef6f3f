/*
 * Immutable: both fields are final and set once, and two items compare by identity since equals is
 * not overridden.
 */
package unnamed;

/**
 * One entry of an article's back or forward history: a page of the app's content, by its url, or
 * a page of another site. The middle argument is kept for the callers' shape.
 */
public final class HistoryItem {
	public final String url;
	public final boolean orgUrl;

	public HistoryItem(String url, boolean reload, boolean orgUrl) {
		this.url = url;
		this.orgUrl = orgUrl;
	}
}
