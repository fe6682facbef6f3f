/*
 * Keeps the context and action fixed from construction, and on each click passes them to
 * ActivityLauncher.launch with a null third argument. Subclasses only choose the action.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens an action when clicked; nothing when there is none.
 */
class LaunchClickListener implements View.OnClickListener {
	private final Context context;
	private final ActionItem action;

	LaunchClickListener(Context context, ActionItem action) {
		this.context = context;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		if (action != null) {
			ActivityLauncher.launch(context, action, null);
		}
	}
}
