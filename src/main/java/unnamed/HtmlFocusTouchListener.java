/*
 * Touch handler for the HTML mode web content. When the page's autoHideToolbar setting is on and
 * the toolbar is showing, any touch hides it and shows the floating stop and menu buttons instead.
 * Down and up events also give the view focus. Returning false leaves the touch to the view's own
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.HtmlModeActivity;

final class HtmlFocusTouchListener implements android.view.View.OnTouchListener {

    HtmlFocusTouchListener(HtmlModeHolder htmlmodeholder) {
        owner = htmlmodeholder;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (owner.parent.activity.webInfo.autoHideToolbar && HtmlModeActivity.getToolbar(owner.parent.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(owner.parent.activity).setVisibility(View.GONE);
            HtmlModeActivity.getStopButton(owner.parent.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMenuButton(owner.parent.activity).setVisibility(View.VISIBLE);
        }
        switch (motionevent.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        }
        return false;
    }

    private HtmlModeHolder owner;
}
