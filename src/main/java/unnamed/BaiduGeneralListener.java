/*
 * Answers the map SDK's general callbacks by logging each error code and warning with a long
 * toast. The toast is built from the application context, so no activity is needed. A
 * network-state callback warns for every code; a permission callback acts only on a non-zero code.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.R;

import com.baidu.mapapi.MKGeneralListener;

public final class BaiduGeneralListener implements MKGeneralListener {

	public final void onGetNetworkState(int error) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is "+ error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.networkRestrict), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int error) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is "+ error);
		// Zero means the permission check passed. Any other code warns and clears the
		// application-wide permissionGranted flag.
		if (error != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), 
					MyApplication.instance.getString(R.string.networkRestrict), Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionGranted = false;
		}
	}
}
