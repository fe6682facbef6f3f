/*
 * Finishes the person detail activity when the error dialog's negative button is pressed, reaching
 * the view through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.PersonDetailPageView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
	private HtmlErrorDialog parent;ErrorFinishListener(HtmlErrorDialog parent){this.parent=parent;}
	@Override
	public final void onClick(DialogInterface dialog, int which){PersonDetailPageView.getActivity(parent.task.view).finish();}
}
