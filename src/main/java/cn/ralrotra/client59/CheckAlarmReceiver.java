/*
 * Runs on each alarm broadcast and decides whether to start a CheckTask. Four conditions must all
 * hold: background notification is enabled, the AppID extra equals "cn.ralrotra.client59", a
 * network counts as connected, and the current hour lies inside the configured window. The context
 * and notificationManager fields are refreshed on every broadcast before the receiver passes
 * itself to the task.
 */
package cn.ralrotra.client59;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckTask;

public class CheckAlarmReceiver extends BroadcastReceiver {
    public static int sequence = 0;
    public NotificationManager notificationManager;
    private Context context;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE);
        boolean bgnotification = prefs.getBoolean("bgnotification", Boolean.valueOf(context.getString(R.string.bgnotification_default).equals("1")));
        if (bgnotification) {
            try {
                String appid = intent.getExtras().getString("AppID");
                // Each of these ends the broadcast without a check: a missing AppID, another app's
                // AppID, or missing extras. Missing extras make getString throw, and the catch
                // returns.
                if (appid == null) {
                    ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
                    return;
                } else if (appid != null && !appid.equals("cn.ralrotra.client59")) {
                    ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appid);
                    return;
                }
            } catch (Exception e) {
                return;
            }
            int startTime = Integer.parseInt(prefs.getString("starttime", "7"));
            int endTime = Integer.parseInt(prefs.getString("endtime", "20"));
            ApiClient.log("CheckNewService", "starttime:" + startTime + ",endtime" + endTime);
            SimpleDateFormat format = new SimpleDateFormat("HH");
            int nowTime = Integer.parseInt(format.format(new Date()));
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService("connectivity");
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
            boolean connected = false;
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Background data must be allowed. Wi-Fi counts when it is connected. Mobile counts
            // only with a subtype above 0 and while not roaming. Any other network type leaves
            // connected false.
            if (info != null && cm.getBackgroundDataSetting()) {
                int type = info.getType();
                int subType = info.getSubtype();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    connected = info.isConnected();
                } else if (type == ConnectivityManager.TYPE_MOBILE && subType > 0 && !telephonyManager.isNetworkRoaming()) {
                    connected = info.isConnected();
                }
            }
            if (!connected) {
                ApiClient.log("CheckNewService", "Network not connect");
            } else if (nowTime < startTime || nowTime > endTime) {
                ApiClient.log("CheckNewService", "Time error");
            } else {
                // The check itself is done by CheckTask; this receiver only decides whether it
                // runs.
                CheckTask checkTask = new CheckTask(this, context);
                checkTask.start();
            }
        }
    }
}
