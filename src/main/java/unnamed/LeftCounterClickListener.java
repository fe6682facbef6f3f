/*
 * person.leftCounter must be set when this is built; its action is read once, here.
 */
package unnamed;

/**
 * Opens the action of a person's left counter.
 */
final class LeftCounterClickListener extends LaunchClickListener {
	LeftCounterClickListener(PersonDetailBinder binder, PersonInfo person) {
		super(binder.activity, person.leftCounter.action);
	}
}
