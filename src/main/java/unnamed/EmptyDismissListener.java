/*
 * Dialog button listener that only dismisses the dialog; the list view passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopCommentListView;

public final class EmptyDismissListener implements DialogInterface.OnClickListener {
	public EmptyDismissListener(WeShopCommentListView view){}
	@Override
	public final void onClick(DialogInterface dialog, int which){dialog.dismiss();}
}
