/*
 * Lets the user drag a floating button vertically in the HTML mode screen, moving the stop button
 * with it. A touch that ends without movement counts as a tap that brings the toolbar back. The
 * drag origin, moved flag and dragging flag live in HtmlModeActivity and are reached through its
 * static accessors. A down event must come before moves so the offset is measured from the right
 * point.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.HtmlModeActivity;

final class HtmlDragTouchListener implements android.view.View.OnTouchListener {

    HtmlDragTouchListener(HtmlModeHolder htmlmodeholder) {
        owner = htmlmodeholder;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // flag stays false, so the touch is not consumed and the view's own touch handling still
        // runs after this listener.
        boolean flag = false;
        int y;
        int stopLeft;
        int left;
        switch (event.getAction()) {
        // Down stores the raw Y as the drag origin and enables dragging.
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setDragY(owner.parent.activity, (int) event.getRawY());
            HtmlModeActivity.setMoved(owner.parent.activity, false);
            HtmlModeActivity.setDragging(owner.parent.activity, true);
            break;

        // Up brings the toolbar back and hides the floating buttons, unless the button was moved,
        // then ends the drag.
        case MotionEvent.ACTION_UP:
            if (!HtmlModeActivity.isMoved(owner.parent.activity) && HtmlModeActivity.getToolbar(owner.parent.activity).getVisibility() != View.VISIBLE) {
                HtmlModeActivity.getToolbar(owner.parent.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getStopButton(owner.parent.activity).setVisibility(View.GONE);
                HtmlModeActivity.getMenuButton(owner.parent.activity).setVisibility(View.GONE);
            }
            HtmlModeActivity.setDragging(owner.parent.activity, false);
            break;

        case MotionEvent.ACTION_MOVE:
            // y is the vertical distance since the last stored origin. Only top and bottom shift;
            // left and right stay where they are.
            y = (int) event.getRawY() - HtmlModeActivity.getDragY(owner.parent.activity);
            stopLeft = HtmlModeActivity.getStopButton(owner.parent.activity).getLeft();
            left = view.getLeft();
            int top = y + view.getTop();
            int stopRight = HtmlModeActivity.getStopButton(owner.parent.activity).getRight();
            int right = view.getRight();
            int bottom = y + view.getBottom();
            // move the view and the stop button together, kept inside the screen
            if (HtmlModeActivity.isDragging(owner.parent.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                if (top < 0) {
                    top = 0;
                    bottom = 0 + view.getHeight();
                }
                if (bottom > HtmlModeActivity.getScreenHeight(owner.parent.activity)) {
                    bottom = HtmlModeActivity.getScreenHeight(owner.parent.activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                HtmlModeActivity.getStopButton(owner.parent.activity).layout(stopLeft, top, stopRight, bottom);
                // Resetting the origin to the current Y makes the next move incremental from here
                // rather than from the first touch.
                HtmlModeActivity.setDragY(owner.parent.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(owner.parent.activity, true);
            }
            break;
        }
        return flag;
    }

    private HtmlModeHolder owner;
}
