package unnamed;

/**
 * Reload callback of a hosted view. Each implementer overrides the one name it answers to.
 */
public interface LoadCallback {
	default void onLoaded() {
	}

	default void onPersonRefresh() {
	}

	default void refresh() {
	}

	default void onReset() {
	}
}
