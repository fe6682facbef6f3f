/*
 * Keeps CheckAlarmReceiver firing on a repeating alarm while the service exists. onCreate reads
 * the interval from preferences and sets an elapsed-realtime wakeup alarm that fires at once and
 * then every interval; onDestroy cancels it. With background notification off, no alarm is set and
 * onDestroy has nothing to cancel.
 */
package cn.ralrotra.client59;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.ServiceBinder;

public class CheckNewService extends Service {
    /**
     * 21600000 ms is 6 hours. Because the field is static, a value read from preferences becomes
     * the fallback for the next onCreate in the same process.
     */
    private static long interval = 21600000;
    private PendingIntent alarmIntent;
    private AlarmManager alarmManager = null;
    private final IBinder binder = new ServiceBinder(this);

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        ApiClient.log("CheckNewService", "service onBind");
        return this.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        ApiClient.log("CheckNewService", "service create");
        SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client59_preferences", MODE_PRIVATE);
        boolean flag = prefs.getBoolean("bgnotification", Boolean.valueOf(getString(R.string.bgnotification_default).equals("1")));
        if (flag) {
            ApiClient.log("CheckNewService", "startING");
            // The stored string must parse as a long count of milliseconds, or parseLong throws.
            interval = Long.parseLong(prefs.getString("interval", String.valueOf(interval)));
            ApiClient.log("CheckNewService", "interval:" + interval);
            Intent i = new Intent(this, CheckAlarmReceiver.class);
            i.putExtra("AppID", "cn.ralrotra.client59");
            this.alarmManager = (AlarmManager) getSystemService("alarm");
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each start.
            // The new setRepeating therefore replaces the earlier alarm instead of adding a second
            // one.
            this.alarmIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval, this.alarmIntent);
            return;
        }
        ApiClient.log("CheckNewService", "service:bgnotification false");
    }

    @Override // android.app.Service
    public void onDestroy() {
        ApiClient.log("CheckNewService", "onDestroy");
        if (this.alarmManager != null && this.alarmIntent != null) {
            this.alarmManager.cancel(this.alarmIntent);
        }
        super.onDestroy();
    }
}
