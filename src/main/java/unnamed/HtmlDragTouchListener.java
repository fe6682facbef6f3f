package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.HtmlModeActivity;

/**
 * Drags a view vertically, with the stop button following the same top and bottom. Returns false,
 * so events still reach the view.
 */
final class HtmlDragTouchListener implements android.view.View.OnTouchListener {

    HtmlDragTouchListener(HtmlModeHolder htmlmodeholder) {
        owner = htmlmodeholder;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        boolean flag = false;
        int i;
        int j;
        int k;
        switch (motionevent.getAction()) {
        // Down stores the raw Y as the drag origin and enables dragging.
        case 0:
            HtmlModeActivity.setDragY(owner.parent.activity, (int) motionevent.getRawY());
            HtmlModeActivity.setMoved(owner.parent.activity, false);
            HtmlModeActivity.setDragging(owner.parent.activity, true);
            break;

        // Up brings the toolbar back and hides the floating buttons, unless the button was moved,
        // then ends the drag.
        case 1:
            if (!HtmlModeActivity.isMoved(owner.parent.activity) && HtmlModeActivity.getToolbar(owner.parent.activity).getVisibility() != 0) {
                HtmlModeActivity.getToolbar(owner.parent.activity).setVisibility(0);
                HtmlModeActivity.getStopButton(owner.parent.activity).setVisibility(8);
                HtmlModeActivity.getMenuButton(owner.parent.activity).setVisibility(8);
            }
            HtmlModeActivity.setDragging(owner.parent.activity, false);
            break;

        case 2:
            // Vertical distance since the last stored Y.
            i = (int) motionevent.getRawY() - HtmlModeActivity.getDragY(owner.parent.activity);
            j = HtmlModeActivity.getStopButton(owner.parent.activity).getLeft();
            k = view.getLeft();
            int l = i + view.getTop();
            int i1 = HtmlModeActivity.getStopButton(owner.parent.activity).getRight();
            int j1 = view.getRight();
            int k1 = i + view.getBottom();
            // move the view and the stop button together, kept inside the screen
            if (HtmlModeActivity.isDragging(owner.parent.activity) && (Math.abs(l - view.getTop()) > 5 || Math.abs(k1 - view.getBottom()) > 5)) {
                // Clamp to the screen. Example: height 100, screen 800, bottom 850 gives top 700,
                // bottom 800.
                if (l < 0) {
                    l = 0;
                    k1 = 0 + view.getHeight();
                }
                if (k1 > HtmlModeActivity.getScreenHeight(owner.parent.activity)) {
                    k1 = HtmlModeActivity.getScreenHeight(owner.parent.activity);
                    l = k1 - view.getHeight();
                }
                view.layout(k, l, j1, k1);
                HtmlModeActivity.getStopButton(owner.parent.activity).layout(j, l, i1, k1);
                // The origin moves only after a real move, so steps of 5 px or less add up until
                // they pass the threshold.
                HtmlModeActivity.setDragY(owner.parent.activity, (int) motionevent.getRawY());
                HtmlModeActivity.setMoved(owner.parent.activity, true);
            }
            break;
        }
        return flag;
    }

    private HtmlModeHolder owner;
}
