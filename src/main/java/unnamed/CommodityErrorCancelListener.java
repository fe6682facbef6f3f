/*
 * Cancel button of the commodity load-error dialog. It finishes the detail page's activity,
 * reaching the view through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.CommodityDetailPageView;

final class CommodityErrorCancelListener implements DialogInterface.OnClickListener {
	private CommodityErrorDialogTask task;

	CommodityErrorCancelListener(CommodityErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(this.task.task.detailView).finish();
	}
}
