/*
 * Selection listener that records, in the GalleryPanel's slot of the page layout's first-page
 * list, whether the gallery sits at position 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.component.ModulePageLayout;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    private GalleryPanel panel;

    GallerySelectionListener(GalleryPanel panel, ModulePageLayout modulepagelayout) {
        this.panel = panel;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // Position 0 writes true and any other position false; for example, selecting item 2 marks
        // the panel as off its first page.
        if (i == 0)
            ModulePageLayout.getFirstPageStates(panel.layout).set(panel.index, true);
        else
            ModulePageLayout.getFirstPageStates(panel.layout).set(panel.index, false);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
