/*
 * Builds and shows the alert in one step; OK has no listener, so pressing it only closes the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A message dialog with one OK button.
 */
public final class AlertHelper {
	public static void show(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
