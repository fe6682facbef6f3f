/*
 * Runs the share request off the main thread for one list position. A sharing flag on the activity
 * blocks a second request while one is running. The URL is built from the activity's action item,
 * title, image URL and description plus the common parameters, and the JSON reply is stored as the
 * activity's share result. On success it opens BaseActivity as a form, then dismisses the loading
 * dialog and finishes; on failure it resets the flag and posts a message runnable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	
	final ShareItemClickListener listener;
	private int position;
	
	ShareTask(ShareItemClickListener aListener, int aPosition) {
		listener = aListener;
		position = aPosition;
	}
	
	public final void run() {  
		Intent intent = null;
		try {
			// 一次分享控制，防止重复分享
			if (!ShareActivity.isSharing(listener.activity)) {
				ShareActivity.setSharing(listener.activity, true);

				Context context = listener.activity.getBaseContext();
				String strActionItem = ShareActivity.getActionItem(listener.activity).toParamString();
				String strTitle = ShareActivity.getShareTitle(listener.activity);
				int shareType = ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).shareType;
				String strImageUrl = ShareActivity.getImageUrl(listener.activity);
				String strDescription = ShareActivity.getDescription(listener.activity);
				
				String baseAddress = ApiClient.getServerUrl(context, "");
				
				String url = baseAddress + "/content/share2aiidnew." + ApiClient.pageExt
						+ "?ActionItem=" + URLEncoder.encode(strActionItem)
						+ "&title=" + URLEncoder.encode(strTitle)
						+ "&sharetype=" + shareType
						+ "&imgurl=" + URLEncoder.encode(strImageUrl)
						+ "&description=" + URLEncoder.encode(strDescription)
						+ ApiClient.getCommonParams(context);
				ActionInfo actionInfo = new ActionInfo(HttpHelper.requestJson(context, url, 0, true, false));
				ShareActivity.setShareResult(listener.activity, actionInfo);
				// 分享成功
				if (ShareActivity.getShareResult(listener.activity).statusInfo.success) {
					intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					// The form intent carries a new ActionItem of type TYPE_FORM, the whole share
					// result as ApiFormShowList, and the chosen shareType.
					actionItem.actionType = ActivityLauncher.TYPE_FORM;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(listener.activity));
					intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).shareType);
					listener.activity.startActivity(intent);
					ShareActivity.getLoadingDialog(listener.activity).dismiss();
					// The sharing flag stays set on success because the activity finishes.
					listener.activity.finish();
				}
				else {
					ShareActivity.getLoadingDialog(listener.activity).dismiss();
					// Resetting the flag lets the user pick a target again after a failure.
					ShareActivity.setSharing(listener.activity, false);
					// 分享失败
					ShareActivity.getHandler(listener.activity).post(new ShareFailureRunnable(this));
				}
			}
		} catch (Exception e) {
			ShareActivity.getLoadingDialog(listener.activity).dismiss();
			// An exception also resets the flag and closes the dialog before the error message is
			// posted.
			ShareActivity.setSharing(listener.activity, false);
			ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}
	}
}
