package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.HtmlModeActivity;

/**
 * Any touch hides the toolbar when auto-hide is on, showing the floating stop and menu buttons
 * instead.
 */
final class HtmlFocusTouchListener implements android.view.View.OnTouchListener {

    HtmlFocusTouchListener(HtmlModeHolder htmlmodeholder) {
        owner = htmlmodeholder;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (owner.parent.activity.webInfo.autoHideToolbar && HtmlModeActivity.getToolbar(owner.parent.activity).getVisibility() == 0) {
            HtmlModeActivity.getToolbar(owner.parent.activity).setVisibility(8);
            HtmlModeActivity.getStopButton(owner.parent.activity).setVisibility(0);
            HtmlModeActivity.getMenuButton(owner.parent.activity).setVisibility(0);
        }
        switch (motionevent.getAction()) {
        // Down or up gives the view focus. Returns false so normal touch handling still runs.
        case 0:
        case 1:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        }
        return false;
    }

    private HtmlModeHolder owner;
}
