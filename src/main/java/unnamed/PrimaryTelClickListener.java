/*
 * Dials the first service number stored in MyApplication. It builds an ActionItem of type TYPE_TEL
 * and subtype SUBTYPE_DIAL with the number as its value, and passes it to ActivityLauncher.launch
 * with the login view's activity. A null or empty number shows a short no_service_tel toast
 * instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.view.WeShopLoginView;

/**
 * 拨打第一个电话号码
 */
public final class PrimaryTelClickListener implements View.OnClickListener {
	private WeShopLoginView loginView;

	public PrimaryTelClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		if (MyApplication.primaryTel != null && !MyApplication.primaryTel.equals("")) {
			ActionItem item = new ActionItem();
			item.type = ActivityLauncher.TYPE_TEL;
			item.subType = ActivityLauncher.SUBTYPE_DIAL;
			item.value = MyApplication.primaryTel;
			ActivityLauncher.launch(WeShopLoginView.getActivity(this.loginView), item, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), 
					WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.no_service_tel),
					Toast.LENGTH_SHORT).show();
		}
	}
}
