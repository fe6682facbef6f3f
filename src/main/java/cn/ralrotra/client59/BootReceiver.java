/*
 * Handles two kinds of broadcast. If the action equals "android.cn.zhui.push" followed by the
 * push_action_suffix string, the extras become a status-bar notification, but only inside the
 * configured hour window and with background notification enabled. Tapping that notification opens
 * AlarmAlert with the same six keys. Any other action starts background checking when
 * notifications are on and a login string is saved: it copies that string to AppConfig.loginStr
 * and starts CheckNewService or TuisongService according to push_transport. Otherwise it calls
 * MyApplication.instance.exit().
 */
package cn.ralrotra.client59;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.PushMessage;

public class BootReceiver extends BroadcastReceiver {
    /**
     * Created on the first push broadcast and reused while this receiver instance lives.
     */
    private NotificationManager notificationManager;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        ApiClient.log("TuisongService", "in BootReceivce");
        ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.push_action_suffix));
        ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
        // getAction() returns null for an intent with no action, and this comparison would then
        // throw.
        if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.push_action_suffix))) {
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) context.getSystemService("notification");
            }
            SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE);
            // The hours are stored as strings, so a value that is not a whole number makes
            // parseInt throw. The defaults give a window of 7 to 20.
            int startTime = Integer.parseInt(prefs.getString("starttime", "7"));
            int endTime = Integer.parseInt(prefs.getString("endtime", "20"));
            boolean vibrate = prefs.getBoolean("vibrate", false);
            SimpleDateFormat format = new SimpleDateFormat("HH");
            // "HH" gives the hour of the day from 00 to 23, and both bounds are inclusive. With
            // the defaults, 20:59 passes and 21:00 fails.
            int nowTime = Integer.parseInt(format.format(new Date()));
            // The bgnotification fallback is true only when bgnotification_default is exactly "1".
            // The boot branch, CheckAlarmReceiver and CheckNewService use the same rule.
            if (nowTime >= startTime && nowTime <= endTime && prefs.getBoolean("bgnotification", Boolean.valueOf(context.getString(R.string.bgnotification_default).equals("1")))) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    PushMessage msg = new PushMessage();
                    msg.scId = bundle.getInt("SCID");
                    msg.softId = bundle.getInt("SoftID");
                    msg.newLastId = bundle.getLong("NewLastID");
                    msg.newContent = bundle.getString("NewContent");
                    msg.zhuiType = bundle.getInt("ZhuiType");
                    msg.zhuiId = bundle.getInt("ZhuiID");
                    Notification n = new Notification(R.drawable.dialog_icon, context.getString(R.string.push_ticker), System.currentTimeMillis());
                    // Without vibration only the default sound plays; with it, every default
                    // applies (sound, vibration and lights).
                    if (!vibrate) {
                        n.defaults = Notification.DEFAULT_SOUND;
                    } else {
                        n.defaults = Notification.DEFAULT_ALL;
                    }
                    n.flags |= Notification.FLAG_AUTO_CANCEL;
                    Intent i = new Intent(context, AlarmAlert.class);
                    Bundle dataBundle = new Bundle();
                    dataBundle.putInt("SCID", msg.scId);
                    dataBundle.putInt("SoftID", msg.softId);
                    dataBundle.putLong("NewLastID", msg.newLastId);
                    dataBundle.putString("NewContent", msg.newContent);
                    dataBundle.putInt("ZhuiType", msg.zhuiType);
                    dataBundle.putInt("ZhuiID", msg.zhuiId);
                    i.putExtras(dataBundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_UPDATE_CURRENT with the message id as request code: each message keeps a
                    // PendingIntent of its own, and only a repeat of the same id takes these extras.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, (int) msg.newLastId, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    n.setLatestEventInfo(context, context.getString(R.string.app_name), msg.newContent, contentIntent);
                    // The notification id is the message id cast to int, so a later message with
                    // the same id replaces the earlier notification instead of adding one. The
                    // cast keeps only the low 32 bits of the long.
                    this.notificationManager.notify((int) msg.newLastId, n);
                    return;
                }
                return;
            }
            return;
        }
        ApiClient.log("CheckNewService", "program start");
        SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE);
        SharedPreferences loginSettings = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        if (settings.getBoolean("bgnotification", Boolean.valueOf(context.getString(R.string.bgnotification_default).equals("1")))) {
            String uid = loginSettings.getString("loginstr", "");
            // An empty login string means no one has logged in, which sends control to exit.
            if (!"".equals(uid)) {
                ApiClient.log("CheckNewService", "user has login");
                AppConfig.loginStr = uid;
                // Each transport starts its service only if main.isServiceRunning reports it is
                // not already running. A push_transport other than "http" or "socket" starts
                // nothing. setPackage keeps the implicit intent inside this app.
                if (context.getString(R.string.push_transport).equals("http") && !main.isServiceRunning(context, "cn.ralrotra.client59.CheckNewService")) {
                    Intent startIntent = new Intent("cn.ralrotra.client59.CheckNewService").setPackage(context.getPackageName());
                    context.startService(startIntent);
                }
                if (context.getString(R.string.push_transport).equals("socket") && !main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) {
                    context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
                    return;
                }
                return;
            }
            ApiClient.log("CheckNewService", "user has no login");
            MyApplication.instance.exit();
            return;
        }
        ApiClient.log("CheckNewService", "bgnotification is false");
        MyApplication.instance.exit();
    }
}
