/*
 * Closes the dialog on a click of any of its buttons; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopEvaluationView;

public final class DismissDialogListener

	implements android.content.DialogInterface.OnClickListener
{

	public DismissDialogListener(WeShopEvaluationView target)
	{
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}
}
