/*
 * Dialog button handler that takes a ShareActivity but keeps nothing and does nothing on click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.ShareActivity;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
	
	public ShareDialogClickListener(ShareActivity aActivity) {
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
