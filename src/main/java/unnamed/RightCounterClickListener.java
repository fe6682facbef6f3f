/*
 * Hands the binder's activity and the person's right-counter action to LaunchClickListener; it
 * adds no behavior of its own.
 */
package unnamed;

/**
 * Opens the action of a person's right counter.
 */
final class RightCounterClickListener extends LaunchClickListener {
	RightCounterClickListener(PersonDetailBinder binder, PersonInfo person) {
		super(binder.activity, person.rightCounter.action);
	}
}
