/*
 * Dialog button handler that closes the dialog and finishes the payment list activity with the
 * result code in its payInfo, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.PaylistActivity;

public final class PayDialogClickListener implements DialogInterface.OnClickListener {

	private PaylistActivity activity;
	
	public PayDialogClickListener(PaylistActivity aActivity) {
		activity = aActivity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.payInfo.resultCode);
		activity.finish();
	}
}
