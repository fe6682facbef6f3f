/*
 * Launches the phone-login action type through OptionActionClickListener when clicked.
 */
package unnamed;

/**
 * Row type 6: the phone-code log-in (action 262).
 */
final class OptionType6ClickListener extends OptionActionClickListener {
	OptionType6ClickListener(OptionListAdapter adapter) {
		super(adapter, ActivityLauncher.TYPE_PHONE_LOGIN);
	}
}
