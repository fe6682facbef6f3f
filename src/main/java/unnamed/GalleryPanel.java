/*
 * Gallery panel that inflates gallery_display, hides its overlay and registers itself in the page
 * layout's shared touch and first-page state lists. Its slot in those lists, index, is how
 * GalleryTouchListener, GallerySelectionListener and GalleryAutoScroller address its flags. The
 * forward field holds the direction the scroller flips at each end.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.component.ModulePageLayout;
import cn.ralrotra.client59.component.MyGallery;

public final class GalleryPanel extends LinearLayout {
    final ModulePageLayout layout;

    public MyGallery gallery;

    boolean forward;

    private RelativeLayout overlay;

    int index;

    public GalleryPanel(ModulePageLayout pagelayout, Context context) {
        super(context);

        forward = true;
        layout = pagelayout;
        inflate(context, R.layout.gallery_display, this);
        gallery = (MyGallery) findViewById(R.id.gallery);
        overlay = (RelativeLayout) findViewById(R.id.overlay);
        // The overlay is hidden.
        overlay.setVisibility(View.GONE);
        gallery.setSpacing(-1);
        // This panel appends one entry to each list; index is read right after, so it is the last
        // slot of the touch list. A new panel starts untouched and on its first page.
        ModulePageLayout.getTouchStates(pagelayout).add(Boolean.valueOf(false));
        ModulePageLayout.getFirstPageStates(pagelayout).add(Boolean.valueOf(true));
        index = ModulePageLayout.getTouchStates(pagelayout).size() - 1;
        gallery.setOnTouchListener(new GalleryTouchListener(this, pagelayout));
        gallery.setOnItemSelectedListener(new GallerySelectionListener(
                this, pagelayout));
    }
}
