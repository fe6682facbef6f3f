/*
 * Handles taps on the share list. Types 1 and 2 first check MyApplication.wxApi; otherwise a fresh
 * loading dialog is shown and ShareTask runs on a new thread for the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity aActivity) {
		activity = aActivity;
	}
	
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		//如果是微信就验证是否安装
		if ((((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType == 1 || ((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType == 2)
				&& MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
			ShareActivity.showMessage(activity, activity, activity.getString(R.string.share_error_weicht_not_install));
		}
		else {
			ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity));
			
			ShareActivity.getLoadingDialog(activity).show();
			// 分享操作放在单独线程中进行
			new Thread(new ShareTask(this, position)).start();
		}
	}
}
