/*
 * On the error dialog's retry button, starts the person detail view's load task on a new thread
 * and shows its loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.PersonDetailPageView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private HtmlErrorDialog parent;ErrorRetryListener(HtmlErrorDialog parent){this.parent=parent;}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	new Thread(PersonDetailPageView.getLoadTask(parent.task.view)).start();
		PersonDetailPageView.getLoadingDialog(parent.task.view).show();
	}
}
