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
	 * The host's refresh; an implementer that answers to onReset alone gets it there.
	 */
	default void refresh() {
		onReset();
	}

	default void onReset() {
	}
}
