package unnamed;

import cn.ralrotra.client59.view.CListGalleryView;

/**
 * On resume, applies the gallery's current list info to its activity again.
 */
public final class GalleryUpdateCallback
    implements Action
{

    private CListGalleryView gallery;

    public GalleryUpdateCallback(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void onResume()
    {
        CListGalleryView.getActivity(gallery).applyListInfo(CListGalleryView.getListInfo(gallery));
    }
}
