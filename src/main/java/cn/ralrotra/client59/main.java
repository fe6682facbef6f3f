/*
 * Builds the home screen and fills it once the settings arrive. onCreate, or a new intent carrying
 * RELOAD, starts SettingsLoadTask, and showSettings then fills three things: the grid with the
 * entries, the list with the category titles and, if there is an icon address, the header icon
 * with its tip. The static accessors let tasks and listeners reach this activity's views and
 * settings. settings stays null until showSettings has run, so getSettings returns null before
 * then and showsUnreadBadge fails. The main-thread handler is shared by every instance and hides
 * the tip after TIP_MILLIS.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppListAdapter;
import unnamed.CartCountTask;
import unnamed.CategoryEntry;
import unnamed.HeaderIconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.MainSettings;
import unnamed.SettingsLoadTask;
import unnamed.TipHideRunnable;

/**
 * The home screen: the server's app grid, its categories and the header icon with its tip.
 */
public class main extends Activity {
	/**
	 * How long the tip under the header icon stays.
	 */
	private static final long TIP_MILLIS = 5000;
	/**
	 * Static and bound to the main looper, so the tip runnable posted in showSettings runs on the
	 * UI thread whichever instance posted it.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	private static CountDownLatch latch = new CountDownLatch(1);

	public ImageLoader imageLoader;
	private MainSettings settings;
	private GridView appGrid;
	private ListView categoryListView;
	private ImageView iconView;
	private TextView tipView;
	private Runnable tipRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);
		appGrid = (GridView) findViewById(R.id.grid);
		categoryListView = (ListView) findViewById(R.id.list);
		iconView = (ImageView) findViewById(R.id.icon);
		tipView = (TextView) findViewById(R.id.label);
		imageLoader = new ImageLoader(this);
		categoryListView.setOnItemClickListener(new ItemClickListener(this));
		// The settings load asynchronously; until showSettings runs, settings is null and the grid
		// has no adapter.
		new SettingsLoadTask(this).execute();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls see this intent rather than the one that started
		// the activity.
		setIntent(intent);
		// Only a RELOAD extra set to true loads again; any other new intent leaves the screen as
		// it is.
		if (intent.getBooleanExtra("RELOAD", false)) {
			new SettingsLoadTask(this).execute();
		}
	}

	/**
	 * Shows the loaded settings. Unless the client is 26, a last cell is added for "more".
	 */
	public static void showSettings(main activity, MainSettings settings) {
		activity.settings = settings;
		// The client id is also stored application-wide, and the check below reads that stored
		// copy.
		MyApplication.clientId = settings.clientId;
		// A copy, so the extra cell added below never goes into settings.entries, which the header
		// icon task still gets unchanged.
		ArrayList entries = new ArrayList(settings.entries);
		if (MyApplication.clientId != 26) {
			// For client 26 the grid holds exactly the settings' entries; for any other id it
			// holds one more cell, so 8 entries show as 9 cells.
			entries.add(new ActionItem());
		}
		AppListAdapter adapter = new AppListAdapter(activity, activity, entries);
		activity.appGrid.setAdapter(adapter);
		new CartCountTask(activity, null, adapter).execute();
		ArrayList<String> titles = new ArrayList<String>();
		// Each category is cast to CategoryEntry and only its title goes in, so list positions
		// match settings.categories by index.
		for (Object category : settings.categories) {
			titles.add(((CategoryEntry) category).title);
		}
		activity.categoryListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
		// An empty icon address skips the whole header block: no tip text, no tip runnable, and
		// MyApplication.advInfo keeps its earlier value.
		if (settings.iconUrl.length() > 0) {
			// The address becomes a full image address, with 0 and 0 passed as the size, and is
			// written back into the icon options before they are shared through
			// MyApplication.advInfo.
			settings.iconOptions.iconUrl = ApiClient.getImageUrl(activity, settings.iconUrl, 0, 0);
			MyApplication.advInfo = settings.iconOptions;
			activity.tipView.setText(settings.tip);
			activity.tipRunnable = new TipHideRunnable(activity);
			// The tip hides 5000 ms later; the runnable is kept in the activity so getTipRunnable
			// can hand it out.
			handler.postDelayed(activity.tipRunnable, TIP_MILLIS);
			// The cast to Object[] passes the one-element array as the varargs array itself, so
			// the task gets the icon address as its single parameter.
			new HeaderIconLoadTask(activity, activity, activity.iconView, settings.entries).execute((Object[]) new String[] { settings.iconOptions.iconUrl });
		}
	}

	public static MainSettings getSettings(main activity) {
		return activity.settings;
	}

	public static AdapterView getCategoryListView(main activity) {
		return activity.categoryListView;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static Runnable getTipRunnable(main activity) {
		return activity.tipRunnable;
	}

	public static View getTipView(main activity) {
		return activity.tipView;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setIconShown(main activity, boolean shown) {
		activity.iconView.setVisibility(shown ? View.VISIBLE : View.GONE);
		activity.tipView.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static boolean showsUnreadBadge(main activity) {
		return activity.settings.showUnread;
	}

	/**
	 * Whether a service of the given class is running in this app.
	 */
	public static boolean isServiceRunning(Context context, String className) {
		// Only the first 100 running services are checked, matched on the full class name; a
		// matching service beyond that count reports as not running.
		for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}
