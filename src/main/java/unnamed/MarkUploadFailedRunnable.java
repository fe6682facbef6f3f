/*
 * Marks one upload as failed after PhotoUploadTask catches an error: the item at the task's index
 * gets progress 0 and failed 1, and the grid redraws, so the cell shows 0% under a full mask with
 * the failure icon.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopEvaluationView;

final class MarkUploadFailedRunnable
	implements Runnable
{

	MarkUploadFailedRunnable(PhotoUploadTask target)
	{
		super();
		owner = target;
	}

	public final void run()
	{
		WeShopEvaluationView.getPhotoAdapter(owner.owner).getItemAt(owner.index).progress = 0;
		WeShopEvaluationView.getPhotoAdapter(owner.owner).getItemAt(owner.index).failed = 1;
		WeShopEvaluationView.getPhotoAdapter(owner.owner).notifyDataSetChanged();
	}

	private PhotoUploadTask owner;
}
