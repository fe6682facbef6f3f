/*
 * Copies params into an empty actionParam before launching, so a non-empty actionParam is always
 * kept as given.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;

/**
 * Opens a JumpAction: its params are the action's parameters.
 */
public final class ActionDispatcher {
	public static void dispatch(BaseActivity activity, JumpAction action, InnerItem innerItem) {
		if (action.actionParam.length() == 0) {
			action.actionParam = action.params;
		}
		ActivityLauncher.launch(activity, action, innerItem);
	}
}
