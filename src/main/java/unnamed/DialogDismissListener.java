package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Dialog button handler that only closes the dialog; the page view passed in is not stored.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener
{
	public DialogDismissListener(WeShopDetailPageView view)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
