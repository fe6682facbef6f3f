/*
 * On click, launches the list's moreAction from the binder's activity through LaunchClickListener.
 */
package unnamed;

/**
 * Opens the rest of a person's articles.
 */
final class MoreClickListener extends LaunchClickListener {
	MoreClickListener(PersonDetailBinder binder, PersonItemList list) {
		super(binder.activity, list.moreAction);
	}
}
