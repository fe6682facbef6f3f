/*
 * Fetches the user's info on a background thread, then on the UI thread either opens the screen
 * for an action item or adds a user info view to a container, depending on the launch mode. The
 * constructor shows a loading dialog straight away, and onPostExecute dismisses it after every
 * outcome. doInBackground stores the fetched info in the userInfo field through loadUserInfo, and
 * onPostExecute uses both its parameter and that field. A missing or unsuccessful result shows a
 * result dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.component.LayoutRelative;
import cn.ralrotra.client59.view.WeShopUserInfoView;

public final class ActionLaunchTask extends AsyncTask {

	private int launchMode;
	private InnerItem innerItem;
	private String plusParams;
	private Context context;
	private ActionItem actionItem;
	private UserInfo userInfo;
	private Intent launchIntent;
	private LoadingDialog progressDialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * action launch task
	 * 动作启动器任务
	 */
	public ActionLaunchTask(Context context, ActionItem actionItem,
			String plusParams, int launchMode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		// The dialog is shown as soon as the task is built, before execute is called, so it covers
		// the whole fetch.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		UserInfo userinfo = (UserInfo) obj;
		if (userinfo != null) {
			if (userinfo.result.success) {
				// A launchMode of 0 starts the activity normally, and 1 starts it for a result
				// with REQUEST_ACTION. Any negative value embeds a user info view in the container
				// instead of starting a screen.
				if (this.launchMode >= 0) {
					Intent intent = this.launchIntent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("UserInfo", this.userInfo);
					intent.putExtra("PlusParams", this.plusParams);
					intent.putExtra("ActionItem", this.actionItem);
					intent.putExtra("ZID", this.actionItem.zid);
					intent.putExtra("ActionID", this.actionItem.actionId);
					intent.putExtra("SourceID", this.actionItem.sourceId);
					intent.putExtra("ActionParam", this.actionItem.actionParam);
					intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory) {
						// FLAG_ACTIVITY_NO_HISTORY keeps the started screen
						// out of the back stack when history is off.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.launchMode == 0) {
						this.context.startActivity(intent);
					} else if (this.launchMode == 1) {
						((Activity) this.context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
					}
				} else {
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(this.context);
					userInfoView.setLayoutParams(this.layoutParams);
					// The context must be a BaseActivity here, and container and layoutParams must
					// have been supplied.
					userInfoView.setUserInfo(
							(BaseActivity) this.context, this.userInfo, this.plusParams);
					this.container.addView(userInfoView);
				}
			} else {
				ActivityLauncher.showResultDialog((Activity) this.context, userinfo.result.message,
						userinfo.result);
			}
		} else {
			// A null result means the fetch threw or returned nothing, so the generic
			// user_info_failed message is shown with no result object.
			ActivityLauncher.showResultDialog((Activity) this.context,
					context.getString(R.string.user_info_failed), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(userinfo);
	}

	/**
	 * Any exception from getUserInfo is printed and swallowed, so the method returns whatever
	 * userInfo already held, which is null on a first run. onPostExecute then takes its failure
	 * branch.
	 */
	private UserInfo loadUserInfo() {
		try {
			this.userInfo = ApiClient.getUserInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.userInfo;
	}
}
