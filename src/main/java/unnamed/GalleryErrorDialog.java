/*
 * Runnable that shows the load-error alert for a gallery, titled as a warning and carrying the
 * exception's message, with retry wired to ErrorDialogRetryListener and exit to
 * ErrorDialogExitListener; GalleryLoadTask posts it through the gallery's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CListGalleryView;

final class GalleryErrorDialog
implements Runnable
{
	final GalleryLoadTask task;
	private Exception error;
	
	
	GalleryErrorDialog(GalleryLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	public final void run()
	{
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(task.gallery)).setIcon(R.drawable.icon)
			.setTitle(R.string.dlg_error_ttl_warning)
			.setMessage(this.error.getMessage())
			.setPositiveButton(R.string.dlg_opt_retry, new ErrorDialogRetryListener(this))
			.setNegativeButton(R.string.dlg_opt_exit, 
					new ErrorDialogExitListener(this)).show();
		} catch (Exception localException) {
		}
	}
}
