/*
 * Adds nothing to AccountDialogHolder; it only binds it to the adapter.
 */
package unnamed;

/**
 * Row type 1, the account row.
 */
final class OptionType1ClickListener extends AccountDialogHolder {
	OptionType1ClickListener(OptionListAdapter adapter) {
		super(adapter);
	}
}
