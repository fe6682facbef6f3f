/*
 * Hands the adapter's activity and the row item's action to LaunchClickListener.
 */
package unnamed;

/**
 * Opens the action of a person page's row.
 */
final class PersonItemClickListener extends LaunchClickListener {
	PersonItemClickListener(PersonDetailAdapter adapter, ArticleListItem item) {
		super(adapter.activity, item.action);
	}
}
