/*
 * Sets up app-wide state when the process starts: the singleton instance, the saved login string,
 * the hotline numbers, the map engine and the WeChat API. It then posts the rest of the start-up
 * to run after onCreate returns. Every activity registers itself through addActivity, and exit and
 * confirmExit both work over that list.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AdvInfo;
import unnamed.BaiduGeneralListener;
import unnamed.ExitAppListener;
import unnamed.MyApplicationInitRunnable;

/**
 * The app: it keeps the open screens so that exit can close them all, and the state that every
 * screen shares.
 */
public class MyApplication extends Application {
	/**
	 * Set first in onCreate, before any activity exists, so activities can call
	 * instance.addActivity from their own onCreate.
	 */
	public static MyApplication instance;
	/**
	 * The server's client id; 26 changes the app grid.
	 */
	public static int clientId;
	public static int unreadCount;
	/**
	 * Whether a session is open (log-out clears it), and the phone log-in's user id (0 for none).
	 */
	public static boolean loggedIn;
	public static long userId;
	/**
	 * The service hotlines that the log-in screen dials.
	 */
	public static String primaryTel;
	public static String secondaryTel;
	/**
	 * WeChat, which the share screen needs installed for its WeChat types.
	 */
	public static IWXAPI wxApi;
	/**
	 * The shop's ad icon from the launcher's settings, which the HTML mode and PhoneGap screens show;
	 * null while the shop has none.
	 */
	public static AdvInfo advInfo;
	/**
	 * The count of the signed-in user's cart, which its badges show.
	 */
	public static int shopCartCount;
	/**
	 * Cleared by the map engine when the key is refused.
	 */
	public boolean permissionGranted = true;
	/**
	 * True from start-up until setInitializing changes it.
	 */
	private boolean initializing = true;
	/**
	 * Grows with each screen opened. Finished screens stay in it until exit clears it, which is
	 * why confirmExit skips them.
	 */
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Empty when no login string has ever been saved.
		AppConfig.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		primaryTel = getString(R.string.primary_tel);
		secondaryTel = getString(R.string.secondary_tel);
		new BMapManager(this).init(getString(R.string.map_key), new BaiduGeneralListener());
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
		// Posted to the main looper, so it runs only after onCreate has returned.
		new Handler().post(new MyApplicationInitRunnable(this));
	}

	public static void setInitializing(MyApplication application, boolean initializing) {
		application.initializing = initializing;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every open screen.
	 */
	public void exit() {
		// The list is cleared after the loop, not during it.
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * Asks on the newest open screen whether to exit; yes finishes every screen.
	 */
	public void confirmExit() {
		// Walks from the newest screen down to the first one that is not finishing, so the dialog
		// never attaches to a closing screen. When every screen is finishing, nothing is shown.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (!activities.get(i).isFinishing()) {
				new AlertDialog.Builder(activities.get(i)).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.main_exit_title)
						.setMessage(R.string.main_exit_message).setPositiveButton(R.string.main_exit_confirm, new ExitAppListener())
						.setNegativeButton(R.string.main_exit_cancel, null).show();
				return;
			}
		}
	}
}
