/*
 * Handles the retry button of the load-error dialog: it shows the gallery's progress dialog again,
 * then reruns the gallery's loader on a fresh thread so the request runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.CListGalleryView;

final class ErrorDialogRetryListener
        implements android.content.DialogInterface.OnClickListener
{
    private GalleryErrorDialog owner;

    ErrorDialogRetryListener(GalleryErrorDialog galleryerrordialog)
    {
        owner = galleryerrordialog;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    	CListGalleryView.getProgressDialog(owner.task.gallery).show();
        (new Thread(CListGalleryView.getLoader(owner.task.gallery))).start();
    }
}
