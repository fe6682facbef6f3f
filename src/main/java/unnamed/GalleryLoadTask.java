/*
 * Loads one page of the gallery's list and routes the outcome. The loading flag is set first, the
 * fetched ListInfo is stored on the gallery and the progress dialog is closed. Then either
 * onLoaded runs, or a failure is posted to the gallery's handler for the UI thread.
 */
package unnamed;

import cn.ralrotra.client59.view.CListGalleryView;

public final class GalleryLoadTask
    implements Runnable
{
    final CListGalleryView gallery;

    public GalleryLoadTask(CListGalleryView gallery) {
    	this.gallery = gallery;
    }

    public final void run()
    {
        CListGalleryView.setLoading(gallery, true);
        try
        {
        	// Requests the gallery's current page with its refresh flag, an empty parameter and 0;
        	// the result replaces the gallery's ListInfo before it is checked.
        	CListGalleryView.setListInfo(gallery, ApiClient.loadList(CListGalleryView.getActivity(gallery), CListGalleryView.getActionItem(gallery), "", CListGalleryView.getPage(gallery),0, CListGalleryView.getRefreshFlag(gallery)));
        	CListGalleryView.setFirstLoad(gallery, false);
        	CListGalleryView.getProgressDialog(gallery).dismiss();
            // An unsuccessful result clears loading, as onLoaded will not run, and is shown on the
            // UI thread through the handler. Only a successful one reaches onLoaded.
            if (!CListGalleryView.getListInfo(gallery).result.success)
            {
                CListGalleryView.setLoading(gallery, false);
                gallery.handler.post(new GalleryLoadFailure(this, CListGalleryView.getListInfo(gallery).result));
            }
            else
                CListGalleryView.onLoaded(gallery);
        }
        catch (Exception e) {
        	// An exception from any step also closes the dialog and clears loading before the
        	// error dialog is posted.
        	CListGalleryView.getProgressDialog(gallery).dismiss();
        	CListGalleryView.setLoading(gallery, false);
        	gallery.handler.post(new GalleryErrorDialog(this, e));
        }
    }
}
