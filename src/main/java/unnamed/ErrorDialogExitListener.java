/*
 * Closes the gallery's screen when the user picks the exit button on the load-error dialog, by
 * finishing the activity that hosts the gallery.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.CListGalleryView;

final class ErrorDialogExitListener
implements android.content.DialogInterface.OnClickListener
{

	private GalleryErrorDialog owner;

	ErrorDialogExitListener(GalleryErrorDialog owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CListGalleryView.getActivity(owner.task.gallery).finish();
	}
}
