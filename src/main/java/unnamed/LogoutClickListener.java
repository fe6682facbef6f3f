/*
 * Dialog button handler that shows the options activity's progress dialog and then runs LogoutTask
 * on a new thread. One of LogoutTask's result runnables later dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {	
	final OptionDialogHolder owner;
	LogoutClickListener(OptionDialogHolder aOwner) {
		owner = aOwner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(owner.parent.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
