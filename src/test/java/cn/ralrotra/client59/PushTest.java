/*
 * Exercises the app's background message path on Robolectric: the local settings screen, the boot
 * receiver, the CheckNewService checker and its repeating alarm, the push broadcast, and the
 * AlarmAlert dialog that a notification opens. Each test starts a freshly seeded stub server. All
 * tests share the app's default preferences, whose hours, interval, vibrate and bgnotification
 * keys steer what the app does. Broadcasts and their follow-up work run on the paused main looper,
 * so every send is followed by idle() or TestApp.waitFor before any assertion.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;
import unnamed.AppConfig;

/**
 * Local settings, the background message check, the push notification with its dialog, and boot.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Action of the push broadcast the tests send; the app is expected to turn such an intent into
	 * a notification only inside the check hours.
	 */
	private static final String PUSH = "android.cn.zhui.pushcn.ralrotra.client59";
	private StubServer server;
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		app = RuntimeEnvironment.getApplication();
		// The name follows Android's default preferences naming, package name plus "_preferences",
		// so these are the values the settings screen reads and writes; mode 0 is MODE_PRIVATE.
		prefs = app.getSharedPreferences("cn.ralrotra.client59_preferences", 0);
	}

	@After
	public void tearDown() {
		// AppConfig.loginStr is static and boot() fills it, so without this reset a login would
		// carry into the next test.
		AppConfig.loginStr = "";
		server.stop();
	}

	/**
	 * Saved as strings, the form the settings screen keeps (its interval is asserted as
	 * "3600000"). hours(0, 23) puts the current hour inside the window; hours(h, h) with h twelve
	 * hours away leaves it outside.
	 */
	private void hours(int start, int end) {
		prefs.edit().putString("starttime", String.valueOf(start)).putString("endtime", String.valueOf(end)).commit();
	}

	private void backgroundData(boolean allowed) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(allowed);
	}

	private static int hourFromNow(int hours) {
		// Wraps past midnight: at 20:00, hourFromNow(12) is (20 + 12) % 24 = 8.
		return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + hours) % 24;
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static String text(Notification n) {
		// String.valueOf turns a missing text into "null", so a notification without text fails
		// the equality check instead of throwing.
		return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	private static void idle() {
		// Robolectric's main looper is paused here, so broadcasts, clicks and posted callbacks run
		// only when it is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void boot(String loginStr) {
		// The login must be stored before the broadcast, since the boot receiver is expected to
		// load it into AppConfig.loginStr.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", loginStr).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
	}

	private static main startMain() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// Returns only once main has its settings, so a later boot meets a home screen that has
		// finished starting.
		TestApp.waitFor(() -> main.getSettings(home) != null);
		return home;
	}

	private static void click(PreferenceActivity activity, int position) {
		ListView list = activity.getListView();
		// The position is the preference's index in the list; no row view is passed.
		list.performItemClick(null, position, position);
		idle();
	}

	@Test
	public void settingsShowTheirValuesSaveChangesAndStartOrStopTheChecker() {
		PreferenceActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().visible().get();
		idle();
		String screen = TestApp.text(activity.getListView());
		// The defaults the screen is expected to show: checking on, hours 7 to 20, a six-hour
		// interval and no vibration.
		for (String shown : new String[] { "已开启，定时检查新消息", "7点", "20点", "6小时", "收到通知时不振动" }) {
			assertTrue(screen, screen.contains(shown));
		}
		click(activity, 0);
		assertFalse(prefs.getBoolean("bgnotification", true));
		// getNextStoppedService and getNextStartedService each take one intent off their queue, so
		// every toggle must be matched by exactly one stop or start.
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(TestApp.text(activity.getListView()).contains("已关闭"));
		click(activity, 0);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		click(activity, 3);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Item 0 of the interval list is one hour: 60 × 60 × 1000 = 3600000 ms.
		dialog.getListView().performItemClick(null, 0, 0);
		idle();
		assertEquals("3600000", prefs.getString("interval", ""));
		// A changed interval restarts the checker: one stop, then one start.
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(TestApp.text(activity.getListView()).contains("1小时"));

		click(activity, 4);
		assertTrue(prefs.getBoolean("vibrate", false));
		assertTrue(TestApp.text(activity.getListView()).contains("收到通知时振动"));
	}

	@Test
	public void bootStartsTheCheckerWhoseAlarmPostsEachNewMessageOnce() throws Exception {
		backgroundData(true);
		hours(0, 23);
		boot("u1001");
		assertEquals("u1001", AppConfig.loginStr);
		Intent start = shadowOf(app).getNextStartedService();
		// Resolving the started intent checks that it reaches CheckNewService whether it names the
		// class or only an action.
		assertEquals(CheckNewService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
		// Robolectric records the start without running the service, so it is created here to let
		// it schedule its alarm.
		Robolectric.buildService(CheckNewService.class, start).create();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The default six hours: 6 × 3600000 = 21600000 ms.
		assertEquals(21600000, alarm.getIntervalMs());

		// Firing the alarm's PendingIntent runs one check against the server, as the alarm would.
		alarm.operation.send();
		TestApp.waitFor(() -> notifications().size() == 1);
		Notification n = notifications().get(0);
		assertEquals("新品上架：春装九折", text(n));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), open.getComponent().getClassName());
		// The first message's id, which the alert is expected to carry back to main.
		assertEquals(1, open.getLongExtra("NewLastID", 0));

		// The next check asks only for what is newer: the new message, not the first again.
		server.state.getJSONArray("pushMessages").put(new JSONObject("{uid:1,SCID:3,SoftID:59,NewLastID:3,NewContent:'您的订单已发货',ZhuiType:3,ZhuiID:102}"));
		alarm.operation.send();
		TestApp.waitFor(() -> notifications().size() == 2);
		// After the second notification, the pause and idle give any repeated post of the first
		// message time to appear, so a count of exactly two shows it was not posted again.
		Thread.sleep(300);
		idle();
		assertEquals(2, notifications().size());
		assertEquals("您的订单已发货", text(notifications().get(1)));
	}

	@Test
	public void theCheckerAsksNothingOutsideItsHoursOrWithoutBackgroundData() throws Exception {
		// An explicit intent straight to the receiver, without the service or its alarm.
		Intent alarm = new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", "cn.ralrotra.client59");
		AppConfig.loginStr = "u1001";
		hours(0, 23);
		backgroundData(false);
		// First case: inside the hours, but background data is off.
		app.sendBroadcast(alarm);
		hours(hourFromNow(12), hourFromNow(12));
		backgroundData(true);
		// Second case: background data allowed, but the current hour lies outside the window.
		app.sendBroadcast(alarm);
		// Any request would finish on a background thread, so the test waits before checking that
		// none led to a notification.
		Thread.sleep(300);
		idle();
		assertEquals(0, notifications().size());
	}

	@Test
	public void aPushInsideTheHoursOpensTheAlertWhoseOpenStartsMainWithTheMessage() {
		hours(0, 23);
		// With vibrate on, the notification is expected to use DEFAULT_ALL, that is sound,
		// vibration and lights.
		prefs.edit().putBoolean("vibrate", true).commit();
		app.sendBroadcast(new Intent(PUSH).putExtra("SCID", 7).putExtra("SoftID", 59).putExtra("NewLastID", 9L)
				.putExtra("NewContent", "限时特价").putExtra("ZhuiType", 3).putExtra("ZhuiID", 101));
		// A newer push leaves the older notification's own message to open.
		app.sendBroadcast(new Intent(PUSH).putExtra("SCID", 8).putExtra("NewLastID", 10L).putExtra("NewContent", "新品上架"));
		idle();
		assertEquals(2, notifications().size());
		Notification n = notifications().get(0);
		assertEquals("限时特价", text(n));
		assertEquals(Notification.DEFAULT_ALL, n.defaults);

		// The notification's content intent is replayed by hand, since Robolectric only saves the
		// intent inside a PendingIntent.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("限时特价", shadowOf(dialog).getMessage().toString());
		// The positive button is expected to open main with all of the message's extras and to
		// finish the alert.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent started = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
		assertEquals(7, started.getIntExtra("SCID", 0));
		assertEquals(9, started.getLongExtra("NewLastID", 0));
		assertEquals("限时特价", started.getStringExtra("NewContent"));
		assertEquals(101, started.getIntExtra("ZhuiID", 0));
		assertTrue(alert.isFinishing());
	}

	@Test
	public void aPushOutsideTheHoursPostsNothingAndDismissClosesTheAlert() {
		// Both ends are twelve hours away, so the current hour is outside the window.
		hours(hourFromNow(12), hourFromNow(12));
		app.sendBroadcast(new Intent(PUSH).putExtra("NewLastID", 9L).putExtra("NewContent", "限时特价"));
		idle();
		assertEquals(0, notifications().size());

		// Built directly from an intent carrying only the text, since no notification was posted
		// to open it.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, new Intent().putExtra("NewContent", "限时特价")).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(alert.isFinishing());
		// Dismissing starts nothing.
		assertNull(shadowOf(alert).getNextStartedActivity());
	}

	@Test
	public void bootWithoutALoginOrWithNotificationsOffExitsTheApp() throws Exception {
		main home = startMain();
		// An empty login at boot is expected to close the running home screen and start no
		// checker.
		boot("");
		assertTrue(home.isFinishing());
		assertNull(shadowOf(app).getNextStartedService());

		home = startMain();
		// With a login but notifications switched off, boot is expected to do the same.
		prefs.edit().putBoolean("bgnotification", false).commit();
		boot("u1001");
		assertTrue(home.isFinishing());
		assertNull(shadowOf(app).getNextStartedService());
	}
}
