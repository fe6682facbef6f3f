/*
 * Touch listener that flags the panel's slot in the page layout's touch list while a finger is
 * down or moving, and clears it on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
    private GalleryPanel panel;

    GalleryTouchListener(GalleryPanel panel, ModulePageLayout modulepagelayout) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // ACTION_CANCEL and any other action leave the flag as it is.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN || motionevent.getAction() == MotionEvent.ACTION_MOVE)
            ModulePageLayout.getTouchStates(panel.layout).set(panel.index, true);
        else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            ModulePageLayout.getTouchStates(panel.layout).set(panel.index, false);
        // Returning false leaves the event unconsumed, so the gallery still handles it as usual.
        return false;
    }
}
