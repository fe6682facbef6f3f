/*
 * Stand-in for the maker's push service (the "socket" transport, which this build does not
 * configure): a service that can be started, stopped and bound, and pushes nothing.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
