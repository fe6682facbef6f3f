/*
 * A single-method hook that receives the Bundle the state is written into.
 */
package unnamed;

import android.os.Bundle;

/**
 * Called when the host saves its instance state.
 */
public interface SaveStateCallback {
	void onSaveState(Bundle outState);
}
