/*
 * Merges the newly loaded ListInfo into the gallery's item and entry lists and updates the
 * gallery's adapter. It first either clears both lists, when a clear is pending, or strips a
 * trailing footer placeholder from each. It then appends the new cells, or the new entries only
 * when there are no cells. Last, it applies the ListInfo to the activity and clears the loading
 * flag. Page 1 installs a new adapter, while later pages reuse the current one and notify it.
 */
package unnamed;

import cn.ralrotra.client59.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryRefreshTask
    implements Runnable
{
    private CListGalleryView gallery;

    public GalleryRefreshTask(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    public final void run()
    {
        if (CListGalleryView.isClearPending(gallery))
        {
            CListGalleryView.getItems(gallery).clear();
            CListGalleryView.getEntries(gallery).clear();
        } else
        {
            // Drop the trailing footer placeholder before appending the new page
            if (CListGalleryView.getItems(gallery).size() > 0 && (CListGalleryView.getItems(gallery).get(CListGalleryView.getItems(gallery).size() - 1) instanceof GalleryFooterItem))
            {
                // On a single-page list the adapter is pointed at the list again and notified
                // right after the footer goes, so the removal shows even if no new rows follow.
                CListGalleryView.getItems(gallery).remove(CListGalleryView.getItems(gallery).size() - 1);
                if (CListGalleryView.getPageCount(gallery) == 1)
                {
                    GalleryAdapter itemAdapter = (GalleryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
                    itemAdapter.items = CListGalleryView.getItems(gallery);
                    itemAdapter.notifyDataSetChanged();
                }
            }
            if (CListGalleryView.getEntries(gallery).size() > 0 && (CListGalleryView.getEntries(gallery).get(CListGalleryView.getEntries(gallery).size() - 1) instanceof EntryFooterItem))
            {
                CListGalleryView.getEntries(gallery).remove(CListGalleryView.getEntries(gallery).size() - 1);
                if (CListGalleryView.getPageCount(gallery) == 1)
                {
                    GalleryEntryAdapter entryAdapter = (GalleryEntryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
                    entryAdapter.entries = CListGalleryView.getEntries(gallery);
                    entryAdapter.notifyDataSetChanged();
                }
            }
        }
        if (CListGalleryView.getItems(gallery).size() > 0 || CListGalleryView.getEntries(gallery).size() > 0)
            gallery.showExtra(CListGalleryView.getListInfo(gallery).extra);
        else
            gallery.showExtra(CListGalleryView.getListInfo(gallery).extra);
        if (CListGalleryView.getListInfo(gallery).items.size() > 0)
        {
            GridCellItem cell;
            // Cells are appended in order after the existing ones: [a, b, footer] plus a page of
            // [c, d] gives [a, b, c, d].
            for (Iterator iterator = CListGalleryView.getListInfo(gallery).items.iterator(); iterator.hasNext(); CListGalleryView.getItems(gallery).add(cell))
                cell = (GridCellItem)iterator.next();

            int i = CListGalleryView.getListInfo(gallery).pageInfo.total;
            if (i > CListGalleryView.getPage(gallery));
            // From page 2 on, the current adapter is given the grown list and notified, and
            // exceptions there are caught; page 1 replaces the adapter with a new one.
            if (CListGalleryView.getPage(gallery) > 1)
            {
                try
                {
                    GalleryAdapter itemAdapter = (GalleryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
                    itemAdapter.items = CListGalleryView.getItems(gallery);
                    itemAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            } else
            {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        } else
        if (CListGalleryView.getListInfo(gallery).entries.size() > 0)
        {
            GridEntry entry;
            for (Iterator iterator1 = CListGalleryView.getListInfo(gallery).entries.iterator(); iterator1.hasNext(); CListGalleryView.getEntries(gallery).add(entry))
                entry = (GridEntry)iterator1.next();

            int j = CListGalleryView.getListInfo(gallery).pageInfo.total;
            if (j > CListGalleryView.getPage(gallery));
            if (CListGalleryView.getPage(gallery) > 1)
            {
                try
                {
                    GalleryEntryAdapter entryAdapter = (GalleryEntryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
                    entryAdapter.entries = CListGalleryView.getEntries(gallery);
                    entryAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            } else
            {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryEntryAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }
        // The activity gets the ListInfo before loading is cleared, so loading stays set until
        // every list and adapter change is done.
        CListGalleryView.getActivity(gallery).applyListInfo(CListGalleryView.getListInfo(gallery));
        CListGalleryView.setLoading(gallery, false);
    }
}
