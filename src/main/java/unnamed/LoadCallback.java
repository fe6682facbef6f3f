/*
 * refresh calls all three hooks in turn; when an implementer overrides only one of them, the other
 * two are empty defaults, so the call reaches just that one.
 */
package unnamed;

/**
 * Reload callback of a hosted view. Each implementer overrides the one name it answers to.
 */
public interface LoadCallback {
	default void onLoaded() {
	}

	default void onPersonRefresh() {
	}

	/**
	 * The host's refresh; an implementer that answers to another name gets it there.
	 */
	default void refresh() {
		onLoaded();
		onPersonRefresh();
		onReset();
	}

	default void onReset() {
	}
}
