/*
 * Six callback names, each with an empty default body; calling a name the implementer did not
 * override does nothing.
 */
package unnamed;

/**
 * A callback that a hosted view hands to its host. Each implementer overrides the one name it
 * answers to; the others stay no-ops.
 */
public interface Action {
	default void onAction() {
	}

	default void onPersonChanged() {
	}

	default void onResume() {
	}

	default void perform() {
	}

	default void execute() {
	}

	default void onRefresh() {
	}
}
