/*
 * Both methods default to doing nothing, so an implementer overrides only the ones it needs.
 */
package unnamed;

/**
 * Called when the host is destroyed or the device is shaken.
 */
public interface ShakeCallback {
	default void onDestroy() {
	}

	default void onShake() {
	}
}
