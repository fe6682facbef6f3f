/*
 * On the load error dialog's retry button, shows the module page's loading dialog and starts its
 * load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.ModulePageView;

final class RetryOnClickListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog owner;RetryOnClickListener(LoadErrorDialog owner){this.owner=owner;}
	@Override
	public final void onClick(DialogInterface dialog,int which){
		ModulePageView.getLoadingDialog(owner.owner.view).show();
		new Thread(ModulePageView.getLoadTask(owner.owner.view)).start();
	}
}
