/*
 * Opens the action of a tapped gallery cell: it looks up the cell at the tapped position in the
 * gallery's item list and hands the chosen action to ActivityLauncher along with the gallery's
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    private CListGalleryView gallery;

    public GalleryItemClickListener(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // An empty list, or a position at or past its size (for example position 5 in a list of
        // 5), does nothing.
        if (CListGalleryView.getItems(gallery).size() <= 0)
            return;

        if (CListGalleryView.getItems(gallery).size() <= position)
            return;

        GridCellItem cell = (GridCellItem)CListGalleryView.getItems(gallery).get(position);
        // A null action list and an empty one are both ignored, so such cells do nothing when
        // tapped.
        if ((cell.actions == null) || (cell.actions.size() <= 0))
            return;

        // Prefer the action flagged as default, otherwise the first one
        ActionItem localActionItem = (ActionItem)cell.actions.get(0);
        for (int i = 0; i < cell.actions.size(); i++)
        {
            if (((ActionItem)cell.actions.get(i)).isDefault)
            {
                localActionItem = (ActionItem)cell.actions.get(i);
                break;
            }
        }
        if (localActionItem != null)
            ActivityLauncher.launch(CListGalleryView.getActivity(gallery), localActionItem, null);
    }
}
