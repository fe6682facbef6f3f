/*
 * Acts on gallery selection through CListGalleryView's static accessors. Each selection turns the
 * main layout's touch on or off. A page load runs the gallery's loader on a new thread, and it
 * starts only while no load is running and the current page is below the page count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.view.CListGalleryView;

/**
 * Selection handler that switches touch on the main layout and starts loading the next page.
 */
public final class ListGallerySelectionListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    private CListGalleryView gallery;
    private ListInfo info;

    public ListGallerySelectionListener(CListGalleryView gallery, ListInfo info)
    {
        this.gallery = gallery;
        // The items count of info is taken as the page size, so the last loaded row's index is
        // that count times the page number, minus one; this holds only while every loaded page has
        // that many items.
        this.info = info;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // The main layout stays touchable only while the first position is selected.
        if (position == 0)
            CListGalleryView.getActivity(gallery).mainLayout.setTouchable(true);
        else
            CListGalleryView.getActivity(gallery).mainLayout.setTouchable(false);
        // Reaching the last item of the loaded pages starts loading the next page
        if (info.items.size() * CListGalleryView.getPage(gallery) - 1 == position && CListGalleryView.getPage(gallery) < CListGalleryView.getPageCount(gallery) && !CListGalleryView.isLoading(gallery))
        {
            // Clearing is turned off before the page advances, so the refresh appends to earlier
            // pages. For example, with 10 items per page on page 2, selecting position 19 loads
            // page 3.
            CListGalleryView.setClearPending(gallery, false);
            // The page moves on before the thread starts, so the loader sees the new page number.
            CListGalleryView.nextPage(gallery);
            (new Thread(CListGalleryView.getLoader(gallery))).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
