/*
 * A LaunchClickListener fixed to the binder's activity and the centre counter's action, both read
 * once when the listener is built.
 */
package unnamed;

/**
 * Opens the action of a person's centre counter.
 */
final class CenterCounterClickListener extends LaunchClickListener {
	CenterCounterClickListener(PersonDetailBinder binder, PersonInfo person) {
		super(binder.activity, person.centerCounter.action);
	}
}
