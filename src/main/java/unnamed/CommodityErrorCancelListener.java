package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.CommodityDetailPageView;

final class CommodityErrorCancelListener implements DialogInterface.OnClickListener {
	private CommodityErrorDialogTask task;

	CommodityErrorCancelListener(CommodityErrorDialogTask paramCommodityErrorDialogTask) {
		this.task = paramCommodityErrorDialogTask;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Cancelling the error dialog finishes the whole activity instead of leaving an empty
		// page.
		CommodityDetailPageView.getActivity(this.task.task.detailView).finish();
	}
}
