/*
 * Immutable; it carries only the label text the row shows.
 */
package unnamed;

/**
 * The last row of a weibo list while it has more pages: a tap loads the next one.
 */
public final class LoadMoreItem {
	public final String label;

	public LoadMoreItem(String label) {
		this.label = label;
	}
}
