/*
 * Keeps the task only to reach its gallery; run makes no check of its own and shows whatever
 * result it was given.
 */
package unnamed;

import cn.ralrotra.client59.view.CListGalleryView;

/**
 * Posted when the loaded result reports no success. It shows that result in the gallery's
 * activity.
 */
final class GalleryLoadFailure
implements Runnable
{
private ActionResult result;
private GalleryLoadTask task;

GalleryLoadFailure(GalleryLoadTask task, ActionResult result)
{
	this.task = task;
	this.result = result;
}

public final void run()
{
	task.gallery.showResult(CListGalleryView.getActivity(task.gallery), this.result);
}
}
