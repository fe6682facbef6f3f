/*
 * Launches the user-info action type through OptionActionClickListener when clicked.
 */
package unnamed;

/**
 * Row type 5: the "my account" view (action 260).
 */
final class OptionType5ClickListener extends OptionActionClickListener {
	OptionType5ClickListener(OptionListAdapter adapter) {
		super(adapter, ActivityLauncher.TYPE_USER_INFO);
	}
}
