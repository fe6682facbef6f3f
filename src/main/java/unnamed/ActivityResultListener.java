/*
 * A callback with the same arguments as Activity.onActivityResult, for views to implement.
 */
package unnamed;

import android.content.Intent;

/**
 * Receives the host activity's results for the view that registered it.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
