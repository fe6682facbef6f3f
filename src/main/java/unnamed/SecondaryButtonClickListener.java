/*
 * Hands the binder's activity and the button's action to LaunchClickListener, the same as the
 * first button.
 */
package unnamed;

/**
 * Opens the action of a person page's second button.
 */
final class SecondaryButtonClickListener extends LaunchClickListener {
	SecondaryButtonClickListener(PersonDetailBinder binder, ActionButton button) {
		super(binder.activity, button.action);
	}
}
