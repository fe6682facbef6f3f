/*
 * Runs on the options activity's handler when the logout request fails or throws. It shows the
 * logout_fail toast and dismisses the progress dialog opened by LogoutClickListener, and the
 * activity stays open.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.OptionListActivity;
import cn.ralrotra.client59.R;

final class LogoutFailRunnable implements Runnable {
	
	private LogoutTask task;
	
	LogoutFailRunnable(LogoutTask aTask) {
		task = aTask;
	}
	
	public final void run() {
		// 失败后的后续处理，退出ProgressDialog
		// Toast提示退出失败
		Toast.makeText(task.owner.owner.parent.activity, 
				task.owner.owner.parent.activity.getString(R.string.logout_fail), 
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(task.owner.owner.parent.activity).dismiss();
	}
}
