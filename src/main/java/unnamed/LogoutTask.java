/*
 * Runs the logout request off the main thread. It builds the URL from the server address and the
 * common parameters, wraps the JSON reply's StatusInfo object in an ActionResult, and posts a
 * success or a failure runnable to the activity's handler.
 */
package unnamed;

import cn.ralrotra.client59.OptionListActivity;

final class LogoutTask implements Runnable {
	
	final LogoutClickListener owner;
	
	LogoutTask(LogoutClickListener aOwner) {
		owner = aOwner;
	}
	
	public final void run() {
		try {
			OptionListActivity optionListActivity = owner.owner.parent.activity;
            String url = ApiClient.getServerUrl(optionListActivity, "") +
            	"/weshop/login/WsUserLogout." + ApiClient.pageExt + "?" +
            	ApiClient.getCommonParams(optionListActivity);
            
			ActionResult result = new ActionResult(HttpHelper.requestJson(optionListActivity, url, 0, true, false).getJsonObject("StatusInfo"));
			// 根据退出结果在主线程处理
			if (result.success) {
				owner.owner.parent.activity.handler.post(new LogoutSuccessRunnable(this));						
			}
			else {
				owner.owner.parent.activity.handler.post(new LogoutFailRunnable(this));
			}
		}
		catch (Exception e) {
			// Network and parse errors also take the failure path, so every outcome posts exactly
			// one runnable that dismisses the progress dialog.
			owner.owner.parent.activity.handler.post(new LogoutFailRunnable(this));
			e.printStackTrace();
		}
	}
}
