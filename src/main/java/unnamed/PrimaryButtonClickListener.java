/*
 * Hands the binder's activity and the button's action to LaunchClickListener and adds no behavior
 * of its own.
 */
package unnamed;

/**
 * Opens the action of a person page's first button.
 */
final class PrimaryButtonClickListener extends LaunchClickListener {
	PrimaryButtonClickListener(PersonDetailBinder binder, ActionButton button) {
		super(binder.activity, button.action);
	}
}
