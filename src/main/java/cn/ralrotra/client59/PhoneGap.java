/*
 * Hosts a Cordova web view behind an optional splash. onCreate resets the two static latches, sets
 * an empty vertical root and starts SplashAdTask on a new thread, passing it this screen. The
 * splash helpers then work on the screen's views and flags through the static accessors. These
 * include the splash layout and icon, the splashShown flag, the ContentHelper and the fade-out
 * task. initAppView and loadStartUrl add the web view under the root once and load a page into it.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ContentHelper;
import unnamed.FadeOutTask;
import unnamed.SplashAdTask;

/**
 * A web app in the Cordova web host: the shop's ad as a splash first, at most once per interval,
 * then the app's plugin is registered and the "url" extra loads. SplashAdTask runs this on its
 * thread; the splash helpers reach the views through the static accessors below.
 */
public class PhoneGap extends Activity {
	/**
	 * These are static, so a newer PhoneGap replaces them. A helper that already holds an older
	 * latch keeps waiting on that one.
	 */
	private static CountDownLatch splashShownLatch = new CountDownLatch(1);
	private static CountDownLatch splashClearedLatch = new CountDownLatch(1);

	/**
	 * The Handler is created while the activity is constructed, which happens on the main thread,
	 * so Runnables posted to it run there.
	 */
	public Handler handler = new Handler();
	/**
	 * The "advInfo" extra; null shows no splash.
	 */
	public AdvInfo splashConfig;
	private boolean splashShown;
	private ContentHelper contentHelper;
	private LinearLayout root;
	private LinearLayout splashLayout;
	private ImageView splashIcon;
	private CordovaWebView appView;
	/**
	 * One FadeOutTask per screen, built with this screen and handed out through getHideSplashTask.
	 */
	private Runnable hideSplashTask = new FadeOutTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the screen with the application's activity list.
		MyApplication.instance.addActivity(this);
		// Must be read before the splash thread starts, because that thread reads splashConfig.
		splashConfig = (AdvInfo) getIntent().getSerializableExtra("advInfo");
		// Each screen waits on latches of its own, since a CountDownLatch cannot be reset.
		splashShownLatch = new CountDownLatch(1);
		splashClearedLatch = new CountDownLatch(1);
		root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		setContentView(root);
		// The splash work runs on a new thread so that onCreate returns without waiting for it.
		new Thread(new SplashAdTask(this)).start();
	}

	public static CountDownLatch getSplashShownLatch() {
		return splashShownLatch;
	}

	public static CountDownLatch getSplashClearedLatch() {
		return splashClearedLatch;
	}

	public static boolean isSplashShown(PhoneGap gap) {
		return gap.splashShown;
	}

	public static boolean setSplashShown(PhoneGap gap, boolean shown) {
		gap.splashShown = shown;
		return shown;
	}

	public static Runnable getHideSplashTask(PhoneGap gap) {
		return gap.hideSplashTask;
	}

	public static ContentHelper getContentHelper(PhoneGap gap) {
		return gap.contentHelper;
	}

	public static ContentHelper setContentHelper(PhoneGap gap, ContentHelper helper) {
		gap.contentHelper = helper;
		return helper;
	}

	public static ViewGroup getContentRoot(PhoneGap gap) {
		return gap.root;
	}

	public static LinearLayout setSplashLayout(PhoneGap gap, LinearLayout layout) {
		gap.splashLayout = layout;
		return layout;
	}

	public static LinearLayout getSplashLayout(PhoneGap gap) {
		return gap.splashLayout;
	}

	public static ImageView setSplashIcon(PhoneGap gap, ImageView icon) {
		gap.splashIcon = icon;
		return icon;
	}

	public static ImageView getSplashIcon(PhoneGap gap) {
		return gap.splashIcon;
	}

	/**
	 * Builds the web host below the splash, once.
	 */
	public static void initAppView(PhoneGap gap) {
		// The null check keeps repeated calls from stacking a second web view into the root.
		if (gap.appView == null) {
			gap.appView = new CordovaWebView(gap);
			// The web view fills the space left in the vertical root beneath whatever the splash
			// added first.
			gap.root.addView(gap.appView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

	public static CordovaWebView getPluginHost(PhoneGap gap) {
		return gap.appView;
	}

	public static void loadStartUrl(PhoneGap gap, String url) {
		// Calls initAppView first, so a page can be loaded before any caller has built the web
		// view.
		initAppView(gap);
		gap.appView.loadUrl(url);
	}
}
