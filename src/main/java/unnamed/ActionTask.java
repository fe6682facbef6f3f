/*
 * Holds a jump action with its activity and inner item so a screen can open it later; execute
 * hands exactly those three to ActionDispatcher.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.component.LayoutRelative;

/**
 * Opens a JumpAction from a screen, as the launcher opens any action: its own task loads the
 * screen for it.
 */
public class ActionTask {
	private final BaseActivity activity;
	private final JumpAction action;
	private final InnerItem innerItem;

	public ActionTask(BaseActivity activity, JumpAction action, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		this.activity = activity;
		this.action = action;
		this.innerItem = innerItem;
	}

	public final void execute() {
		// Mode, layout and params are not stored, so the dispatch never sees them.
		ActionDispatcher.dispatch(activity, action, innerItem);
	}
}
