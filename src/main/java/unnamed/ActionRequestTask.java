package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.component.LayoutRelative;

/**
 * ActionTask under the name the consult button uses.
 */
public final class ActionRequestTask extends ActionTask {
	public ActionRequestTask(BaseActivity activity, JumpAction action, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		super(activity, action, mode, innerItem, layout, params);
	}
}
