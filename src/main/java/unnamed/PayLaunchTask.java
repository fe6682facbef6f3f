/*
 * Opens the payment screen for an action item. It reads a numeric TID or toUID from the action
 * parameter string, then starts the payment activity for a result. A loading dialog is shown from
 * construction until onPostExecute dismisses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.WeShopPayActivity;

/**
 * 打开支付界面
 * 
 * @模块 微店
 */
public final class PayLaunchTask extends AsyncTask {
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 操作项
	 */
	private ActionItem actionItem;
	/**
	 * 加载框视图
	 */
	private LoadingDialog dialog;
	
	public PayLaunchTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
	
	/**
	 * 开始执行任务
	 * 
	 * @param params
	 *            参数
	 * @return 任务执行结果对象,此对象将在{@link #onPostExecute(Object)}中接收
	 */
	@Override
	protected final Object doInBackground(Object params[]) {
		// For example, "TID=42&x=1" gives tid 42 and uid 0. The loop stops at the first part that
		// contains either name, so at most one of the two values is read.
		String[] param = actionItem.actionParam.split("&");
		long tid = 0, uid = 0;
		for (int i = 0; i < param.length; i++) {
			if (param[i].indexOf("TID") >= 0) {
				// A matching part with no "=" or with a non-numeric value throws here, before any
				// screen is launched.
				tid = Long.parseLong(param[i].split("=")[1]);
				break;
			} else if (param[i].indexOf("toUID") >= 0) {
				uid = Long.parseLong(param[i].split("=")[1]);
				break;
			}
		}
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", uid);
		// The payment screen receives this result code along with the ids and is started for a
		// result under the shared request code.
		intent.putExtra("ResultCode", 60235);
		((BaseActivity) context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
		// The result is always null, so onPostExecute only closes the dialog.
		return null;
	}
	
	/**
	 * 任务执行完成
	 * 
	 * @param result
	 *            {@link #doInBackground(Object[])}的返回值,始终为null
	 */
	@Override
	protected final void onPostExecute(Object result) {
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
