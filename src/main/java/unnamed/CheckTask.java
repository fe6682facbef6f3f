/*
 * Runs one poll for new pushed messages on its own thread. It reads the last seen id from the
 * preferences file, asks ApiClient for newer messages, and for each one saves the id before
 * posting an auto-cancelling notification. Tapping the notification opens AlarmAlert with the
 * message's fields as extras.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client59.AlarmAlert;
import cn.ralrotra.client59.CheckAlarmReceiver;

/**
 * One background check: asks the server for the logged-in user's messages newer than the last one
 * seen, posts a notification for each through the receiver's manager (tapping it opens AlarmAlert),
 * and remembers the newest id.
 */
public final class CheckTask extends Thread {
	private final CheckAlarmReceiver receiver;
	private final Context context;

	public CheckTask(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE);
		try {
			// The stored id is read once for the request; a missing key asks from 0.
			for (PushMessage msg : ApiClient.checkNewMessages(context, prefs.getLong("lastid", 0))) {
				// Taking the larger value keeps the stored id from going backward: a stored 40
				// followed by messages 41, 43 and 39 leaves 43.
				prefs.edit().putLong("lastid", Math.max(msg.newLastId, prefs.getLong("lastid", 0))).commit();
				// A fresh number per message serves as both the notification id and the
				// PendingIntent request code. Without it, FLAG_UPDATE_CURRENT would overwrite an
				// earlier notification's extras with the latest message's.
				int id = CheckAlarmReceiver.sequence++;
				Notification n = new Notification(R.drawable.dialog_icon, context.getString(R.string.push_ticker), System.currentTimeMillis());
				// With vibrate on, all defaults (sound, vibration, lights) are used; with it off,
				// only sound.
				n.defaults = prefs.getBoolean("vibrate", false) ? Notification.DEFAULT_ALL : Notification.DEFAULT_SOUND;
				n.flags |= Notification.FLAG_AUTO_CANCEL;
				Intent i = new Intent(context, AlarmAlert.class).putExtra("SCID", msg.scId).putExtra("SoftID", msg.softId)
						.putExtra("NewLastID", msg.newLastId).putExtra("NewContent", msg.newContent)
						.putExtra("ZhuiType", msg.zhuiType).putExtra("ZhuiID", msg.zhuiId);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				n.setLatestEventInfo(context, context.getString(R.string.app_name), msg.newContent,
						PendingIntent.getActivity(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT));
				receiver.notificationManager.notify(id, n);
			}
		} catch (Exception e) {
			ApiClient.logError("CheckNewService", "check failed", e);
		}
	}
}
