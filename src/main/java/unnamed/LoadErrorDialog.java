/*
 * Shows an alert with the message of an exception from a module page load. Retry shows the loading
 * dialog again and restarts the load task, and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.ModulePageView;

final class LoadErrorDialog implements Runnable {
	final ModulePageLoadTask owner;private Exception error;
	LoadErrorDialog(ModulePageLoadTask owner,Exception error){this.owner=owner;this.error=error;}
	@Override
    public final void run(){
		new AlertDialog.Builder(ModulePageView.getActivity(owner.view)).setIcon(R.drawable.icon50).setTitle(R.string.prompt)
		.setMessage(error.getMessage())
		.setPositiveButton(R.string.retry, new RetryOnClickListener(this))
		.setNegativeButton(R.string.close, new FinishOnClickListener(this))
		.show();
    }
}
