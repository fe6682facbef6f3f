/*
 * Gallery panel with a dot page indicator, inflated from gallery_display with the dots shown and
 * the overlay hidden. It appends one slot to each of the page layout's touch and first-page lists
 * and keeps that slot as index. PointGalleryTouchListener, PageSelectListener and
 * PointGalleryAutoScroller all use that index. forward is the scroller's direction, and setPage
 * moves the dots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.component.ModulePageLayout;
import cn.ralrotra.client59.component.MyGallery;
import cn.ralrotra.client59.component.PointPageView;

public final class PointGalleryPanel extends LinearLayout {
    public MyGallery gallery;

    final ModulePageLayout layout;

    boolean forward = true;

    public PointPageView pointPage;

    int index;

    private RelativeLayout overlay;

    public PointGalleryPanel(ModulePageLayout pagelayout, Context context) {
        super(context);

        layout = pagelayout;
        inflate(context, R.layout.gallery_display, this);
        gallery = (MyGallery) findViewById(R.id.gallery);
        overlay = (RelativeLayout) findViewById(R.id.overlay);
        pointPage = (PointPageView) findViewById(R.id.pointpage);
        // The dots show and the overlay is hidden.
        pointPage.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.GONE);
        gallery.setSpacing(-1);
        // index is read right after the append, so it is this panel's last slot in the touch list.
        // A new panel starts untouched and on its first page.
        ModulePageLayout.getTouchStates(pagelayout).add(Boolean.valueOf(false));
        ModulePageLayout.getFirstPageStates(pagelayout).add(Boolean.valueOf(true));
        index = ModulePageLayout.getTouchStates(pagelayout).size() - 1;
        // Only a touch listener is attached here; no selection listener is set in this
        // constructor.
        gallery.setOnTouchListener(new PointGalleryTouchListener(this, pagelayout));
    }

    public final void setPage(int i) {
        pointPage.setPageIndex(i);
    }
}
