package unnamed;

import cn.ralrotra.client59.view.CListGalleryView;

/**
 * Load callback that resets the gallery when a reset is requested.
 */
public final class GalleryResetCallback
    implements LoadCallback
{

    private CListGalleryView gallery;

    public GalleryResetCallback(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }

    @Override
    public final void onReset()
    {
        CListGalleryView.reset(gallery);
    }
}
