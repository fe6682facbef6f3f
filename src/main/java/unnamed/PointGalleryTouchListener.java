/*
 * Touch listener that marks the PointGalleryPanel's slot in the page layout's touch list as
 * touched while a finger is down or moving.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.component.ModulePageLayout;

final class PointGalleryTouchListener implements View.OnTouchListener {
    private PointGalleryPanel panel;

    PointGalleryTouchListener(PointGalleryPanel panel, ModulePageLayout modulepagelayout) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // ACTION_UP clears the flag. ACTION_CANCEL and other actions leave it unchanged.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN || motionevent.getAction() == MotionEvent.ACTION_MOVE)
            ModulePageLayout.getTouchStates(panel.layout).set(panel.index, true);
        else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            ModulePageLayout.getTouchStates(panel.layout).set(panel.index, false);
        // The event is not consumed, so the gallery still scrolls from the same gesture.
        return false;
    }
}
