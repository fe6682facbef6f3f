/*
 * Runs on the options activity's handler after the server reports a successful logout.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.OptionListActivity;
import cn.ralrotra.client59.R;

final class LogoutSuccessRunnable implements Runnable {
	
	private LogoutTask task;
	
	LogoutSuccessRunnable(LogoutTask aTask) {
		task = aTask;
	}
	
	public final void run() {
		// 成功退出后的后续处理
		MyApplication.loggedIn = false; // 设置登录状态
		Intent successIntent = new Intent();
		successIntent.putExtra("isFromUserInfo", task.owner.owner.parent.activity.fromUserInfo);
		task.owner.owner.parent.activity.setResult(10099, successIntent);
		
		// Toast提示退出成功
		Toast.makeText(task.owner.owner.parent.activity, 
				task.owner.owner.parent.activity.getString(R.string.logout_success), 
				Toast.LENGTH_SHORT).show();
		task.owner.owner.parent.activity.finish();
		
		OptionListActivity.getProgressDialog(task.owner.owner.parent.activity).dismiss();
	}
}
