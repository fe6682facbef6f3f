/*
 * Binds OptionDialogHolder's log-out confirmation to the adapter unchanged.
 */
package unnamed;

/**
 * Row type 7, the log-out row.
 */
final class OptionType7ClickListener extends OptionDialogHolder {
	OptionType7ClickListener(OptionListAdapter adapter) {
		super(adapter);
	}
}
