/*
 * Opens the app's web-based, image, media, album and file screens the way the app does and checks
 * their behaviour against the stub server. Most tests tap a home grid cell, capture the intent it
 * starts and build the target activity from it, so the extras are the real ones. Timed behaviour
 * runs on Robolectric's main looper, moved forward in simulated time by idle. TestApp.waitFor
 * polls for results that arrive from the server. Touches and the back key are sent as raw events,
 * so the screens' own handlers run.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The HTML mode, the PhoneGap screen, the image popup and viewer, the media player, the album and
 * the file picker, opened as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {
	/**
	 * A new server is started before every test and stopped after it.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Starts the home screen, taps the home entry at cell and returns the screen it starts.
	 */
	private Intent openFromHome(int cell) throws Exception {
		// The tap waits for both the grid adapter and MyApplication.advInfo, so a screen opened
		// from here starts with the ad info already set.
		main home = Robolectric.buildActivity(main.class).setup().visible().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		TestApp.waitFor(() -> grid.getAdapter() != null && MyApplication.advInfo != null);
		grid.getAdapter().getView(cell, null, grid).performClick();
		// Home starts its screens for a result; the intent is returned for the test to build the
		// activity itself.
		return shadowOf(home).getNextStartedActivityForResult().intent;
	}

	private static void idle(long millis) {
		// Moves the main looper's clock on by the given time, running whatever was posted for that
		// span, such as the three-second hide timers below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void tap(View view) {
		// A down and an up at the same instant and the same point, with no move between them.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private static void pressBack(Activity activity) {
		// Only a down event is sent, which is enough for the back handling tested here.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private HtmlModeActivity startHtmlMode() throws Exception {
		// Cell 5 must open HtmlModeActivity, and the wait covers the first URL it loads.
		Intent intent = openFromHome(5);
		assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().visible().get();
		TestApp.waitFor(() -> activity.webView != null && shadowOf(activity.webView).getLastLoadedUrl() != null);
		return activity;
	}

	@Test
	public void htmlModeShowsThePageWithTheAdAndBackWalksHistoryThenAsksToExit() throws Exception {
		HtmlModeActivity activity = startHtmlMode();
		String url = shadowOf(activity.webView).getLastLoadedUrl();
		assertEquals(server.url() + "/web/index.html", url);
		String page = TestApp.read(url);
		assertTrue(page.contains("欢迎光临本店"));
		assertTrue(page.contains("<a href=\"about.html\">关于我们</a>"));
		ViewGroup ad = (ViewGroup) activity.findViewById(R.id.ad_container);
		assertNotNull(((ImageView) ad.getChildAt(0)).getDrawable());
		// The ad shows an image at first and is hidden after three seconds of looper time.
		idle(3000);
		assertEquals(View.GONE, ad.getVisibility());

		// With two history entries, the first back steps to the earlier page and shows no dialog;
		// with no page left, the second back asks to exit.
		shadowOf(activity.webView).pushEntryToHistory(url);
		shadowOf(activity.webView).pushEntryToHistory(server.url() + "/web/about.html");
		pressBack(activity);
		assertEquals(url, activity.webView.getUrl());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		pressBack(activity);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.main_exit_message), shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> activity.isFinishing());

		// On a second start the ad container stays empty.
		HtmlModeActivity again = startHtmlMode();
		assertEquals(0, ((ViewGroup) again.findViewById(R.id.ad_container)).getChildCount());
	}

	@Test
	public void aTouchSwapsTheToolbarForFloatingButtonsThatBringItBackOrAskToExit() throws Exception {
		HtmlModeActivity activity = startHtmlMode();
		View toolbar = activity.findViewById(R.id.html_toolbar);
		// The refresh button reloads the page once.
		activity.findViewById(R.id.html_refresh).performClick();
		assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
		// Tapping the page hides the toolbar and brings up the floating menu and back buttons.
		tap(activity.webView);
		assertEquals(View.GONE, toolbar.getVisibility());
		View menu = activity.findViewById(R.id.html_menu);
		View back = activity.findViewById(R.id.html_stop);
		assertEquals(View.VISIBLE, menu.getVisibility());
		long now = SystemClock.uptimeMillis();
		// Dragging the menu button from y 300 to 250 leaves it level with the back button. The
		// drag does not count as a tap, so the toolbar stays hidden.
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 300, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 250, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 250, 0));
		assertEquals(back.getTop(), menu.getTop());
		assertEquals(View.GONE, toolbar.getVisibility());
		// A plain tap on the menu button restores the toolbar and hides the floating back button.
		tap(menu);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, back.getVisibility());

		// The floating back button asks before exiting, and cancelling keeps the activity.
		tap(activity.webView);
		tap(back);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.main_exit_title), shadowOf(exit).getTitle().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.waitFor(() -> !exit.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aPageUploadsAChosenFileAndItsAlertShowsNatively() throws Exception {
		HtmlModeActivity activity = startHtmlMode();
		WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
		// A one-slot array lets the lambda store what the page receives, since a lambda cannot
		// assign a local variable.
		Uri[][] chosen = new Uri[1][];
		ValueCallback<Uri[]> page = value -> chosen[0] = value;
		// The accept type given here ends up as the type of the picker intent wrapped inside the
		// chooser.
		chrome.onShowFileChooser(activity.webView, page, new WebChromeClient.FileChooserParams() {
			public int getMode() {
				return MODE_OPEN;
			}

			public String[] getAcceptTypes() {
				return new String[] { "image/*" };
			}

			public boolean isCaptureEnabled() {
				return false;
			}

			public CharSequence getTitle() {
				return null;
			}

			public String getFilenameHint() {
				return null;
			}

			public Intent createIntent() {
				return null;
			}
		});
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Uri photo = Uri.parse("content://media/photo/1");
		// An OK result with a data URI reaches the page's callback as a one-element array.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, chosen[0][0]);

		// Returning true marks the alert as handled by the app, which shows it in a native dialog.
		assertTrue(chrome.onJsAlert(activity.webView, server.url(), "欢迎光临本店", new JsResult(null)));
		assertEquals("欢迎光临本店", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void resultsOfScreensItOpensReloadOrClose() throws Exception {
		HtmlModeActivity activity = startHtmlMode();
		// For REQUEST_ACTION, a result of 2 reloads the page, while 6 ends this screen too and
		// hands 2 back to its own caller.
		activity.onActivityResult(BaseActivity.REQUEST_ACTION, 2, null);
		assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
		activity.onActivityResult(BaseActivity.REQUEST_ACTION, 6, null);
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	private PhoneGap startPhoneGap(Intent intent) throws Exception {
		return Robolectric.buildActivity(PhoneGap.class, intent).setup().visible().get();
	}

	private static boolean loaded(PhoneGap gap) {
		// A page counts as loaded once the plugin host exists and has loaded some URL.
		return PhoneGap.getPluginHost(gap) != null && shadowOf(PhoneGap.getPluginHost(gap)).getLastLoadedUrl() != null;
	}

	@Test
	public void phoneGapShowsTheSplashOncePerIntervalThenRegistersThePluginAndLoads() throws Exception {
		// Cell 6 opens PhoneGap.
		Intent intent = openFromHome(6);
		PhoneGap gap = startPhoneGap(intent);
		TestApp.waitFor(() -> PhoneGap.getSplashIcon(gap) != null && PhoneGap.getSplashIcon(gap).getDrawable() != null);
		assertEquals(View.VISIBLE, PhoneGap.getSplashLayout(gap).getVisibility());
		// A real 200 ms sleep does not end the splash, because it waits on looper time. The page
		// stays unloaded until idle moves the clock three seconds.
		Thread.sleep(200);
		TestApp.waitFor(() -> true);
		assertFalse(loaded(gap));
		idle(3000);
		TestApp.waitFor(() -> loaded(gap));
		assertEquals(View.GONE, PhoneGap.getSplashLayout(gap).getVisibility());
		assertEquals(server.url() + "/web/app.html", shadowOf(PhoneGap.getPluginHost(gap)).getLastLoadedUrl());
		// The plugin is registered by name, mapped to its class name, before the page loads.
		assertEquals("cn.ralrotra.client59.PhoneGapZhuiPlugin", PhoneGap.getPluginHost(gap).pluginManager.services.get("PhoneGapZhuiPlugin"));
		assertTrue(TestApp.read(server.url() + "/web/app.html").contains("会员积分查询"));

		// Started again with the same intent, the content root holds a single child, so no splash
		// is added this time.
		PhoneGap second = startPhoneGap(intent);
		TestApp.waitFor(() -> loaded(second));
		assertEquals(1, PhoneGap.getContentRoot(second).getChildCount());
	}

	@Test
	public void aTouchSkipsTheSplashAndAClickOpensItsAction() throws Exception {
		Intent intent = openFromHome(6);
		PhoneGap gap = startPhoneGap(intent);
		TestApp.waitFor(() -> PhoneGap.getSplashIcon(gap) != null && PhoneGap.getSplashIcon(gap).getDrawable() != null);
		// Touching the splash skips the wait and loads the page at once.
		tap(PhoneGap.getSplashLayout(gap));
		TestApp.waitFor(() -> loaded(gap));
		assertEquals(View.GONE, PhoneGap.getSplashLayout(gap).getVisibility());

		// With the login preferences cleared, the next start shows the splash again, and clicking
		// its icon starts a screen whose ZID extra is 101.
		gap.getSharedPreferences("login", 0).edit().clear().commit();
		PhoneGap clicked = startPhoneGap(intent);
		TestApp.waitFor(() -> PhoneGap.getSplashIcon(clicked) != null && PhoneGap.getSplashIcon(clicked).getDrawable() != null);
		PhoneGap.getSplashIcon(clicked).performClick();
		assertEquals(101, TestApp.nextStarted(clicked).getIntExtra("ZID", 0));
		TestApp.waitFor(() -> loaded(clicked));
	}

	@Test
	public void theImagePopupShowsTheImageAtFourFifthsAndOpensTheViewer() throws Exception {
		Intent intent = new Intent().putExtra("SourceID", "/images/640x480/shop.png");
		ImageViewDialogActivity popup = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().visible().get();
		ImageView image = (ImageView) popup.findViewById(R.id.dialog_image);
		// The expected width is four fifths of the display, so a 480-pixel display gives 384;
		// integer division drops any fraction.
		int width = popup.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		TestApp.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
		// The close button finishes the popup and starts the viewer for the same image.
		popup.findViewById(R.id.dialog_close).performClick();
		assertTrue(popup.isFinishing());
		Intent viewerIntent = shadowOf(popup).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().visible().get();
		// The viewer loads the path joined to the server address, and its action list stays hidden
		// while the load succeeds.
		TestApp.waitFor(() -> shadowOf(viewer.webView).getLastLoadedUrl() != null);
		assertEquals(server.url() + "/images/640x480/shop.png", shadowOf(viewer.webView).getLastLoadedUrl());
		assertEquals(View.GONE, viewer.actionList.getVisibility());
		viewer.findViewById(R.id.viewer_refresh).performClick();
		assertEquals(1, shadowOf(viewer.webView).getReloadInvocations());
		View controls = viewer.findViewById(R.id.viewer_controls);
		// The controls hide after three seconds, and a tap on the page brings them back.
		idle(3000);
		assertEquals(View.GONE, controls.getVisibility());
		tap(viewer.webView);
		assertEquals(View.VISIBLE, controls.getVisibility());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());

		// This popup is not made visible; a touch down on it is enough to end it.
		ImageViewDialogActivity touched = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		touched.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(touched.isFinishing());
	}

	@Test
	public void anImageTheServerLacksOffersToLoadItAgainOrGoHome() throws Exception {
		// Cell 7 supplies the viewer's extras, and SourceID is then pointed at a path the server
		// lacks.
		Intent intent = openFromHome(7);
		intent.putExtra("SourceID", "/nosuch/shop.png");
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().visible().get();
		// On failure nothing is loaded into the WebView, and the action list shows instead.
		TestApp.waitFor(() -> viewer.actionList.getVisibility() == View.VISIBLE);
		assertNull(shadowOf(viewer.webView).getLastLoadedUrl());
		ListView actions = viewer.actionList;
		View retry = actions.getAdapter().getView(0, null, actions);
		assertEquals(viewer.getString(R.string.action_retry_label), ((TextView) retry.findViewById(R.id.item_label)).getText().toString());
		// Retry hides the list while it tries again, and the list returns when that try fails too.
		retry.performClick();
		assertEquals(View.GONE, actions.getVisibility());
		TestApp.waitFor(() -> actions.getVisibility() == View.VISIBLE);
		// The second action goes home with flags that clear the screens above the home screen and
		// reuse it when it is on top.
		actions.getAdapter().getView(1, null, actions).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	/**
	 * The length of the server's WAV file in milliseconds, read from its header.
	 */
	private static int wavMillis(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// A canonical WAV header is 44 bytes. Bytes 28 to 31 hold the byte rate and 40 to 43
			// the data size, both little-endian, and the low three bytes of each are read.
			byte[] header = new byte[44];
			new DataInputStream(in).readFully(header);
			int byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16;
			int size = (header[40] & 0xff) | (header[41] & 0xff) << 8 | (header[42] & 0xff) << 16;
			// Multiplying as long keeps size times 1000 from overflowing; for example, 24000 data
			// bytes at 8000 bytes per second give 3000 ms.
			return (int) (size * 1000L / byteRate);
		}
	}

	@Test
	public void theMediaPlayerPlaysWithATickingTimeAndSeeksAndPauses() throws Exception {
		// Cell 8 opens the player with the stream address in the url extra.
		Intent intent = openFromHome(8);
		String url = intent.getStringExtra("url");
		assertEquals(3000, wavMillis(url));
		// Robolectric's media player only plays sources registered beforehand; the length comes
		// from the file, and 100 is the preparation delay in milliseconds.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(wavMillis(url), 100));
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().visible().get();
		assertEquals(View.VISIBLE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		// After the 100 ms preparation the loading view hides and playback starts.
		idle(100);
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		assertEquals("film", MediaPlayerActivity.getTitleView(activity).getText().toString());
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
		// One simulated second later, the time reads elapsed over total, each in minutes and
		// seconds.
		idle(1000);
		TextView time = MediaPlayerActivity.getTimeView(activity);
		TestApp.waitFor(() -> time.getText().toString().equals("00:01 / 00:03"));

		SeekBar seek = MediaPlayerActivity.getSeekBar(activity);
		// A user change to half the bar's maximum seeks to half the duration, 1500 of 3000 ms.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
		TestApp.waitFor(() -> true);
		assertEquals(1500, MediaPlayerActivity.getPlayer(activity).getCurrentPosition());
		View play = activity.findViewById(R.id.media_play);
		// The play button toggles between pausing and playing.
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(activity).isPlaying());
		play.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
		activity.findViewById(R.id.media_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theAlbumTitleFollowsTheSelection() throws Exception {
		// isExtends and piclist are the album's extras, and the title counts positions from 1.
		Intent intent = new Intent().putExtra("isExtends", true).putExtra("piclist",
				new String[] { "/images/64x48/a.png", "/images/64x48/b.png", "/images/64x48/c.png" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().visible().get();
		TextView title = AlbumActivity.getTitleView(album);
		assertEquals("1/3", title.getText().toString());
		Gallery gallery = AlbumActivity.getGallery(album);
		// Selecting index 2 of 3 shows 3/3.
		gallery.setSelection(2);
		TestApp.waitFor(() -> title.getText().toString().equals("3/3"));
	}

	@Test
	public void anAlbumPictureWithoutAPathShowsAnEmptyCell() throws Exception {
		// An empty path gets a cell with no drawable rather than a load.
		Intent intent = new Intent().putExtra("isExtends", true).putExtra("piclist", new String[] { "/images/64x48/a.png", "" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().visible().get();
		Gallery gallery = AlbumActivity.getGallery(album);
		gallery.setSelection(1);
		TestApp.waitFor(() -> AlbumActivity.getTitleView(album).getText().toString().equals("2/2"));
		assertNull(((ImageView) gallery.getSelectedView().findViewById(R.id.imageview)).getDrawable());
	}

	@Test
	public void theFilePickerOpensFoldersAndReturnsTheChosenFile() throws Exception {
		// The picker opens at external storage, which holds a folder with one file.
		File root = Environment.getExternalStorageDirectory();
		File folder = new File(root, "photos");
		folder.mkdirs();
		File photo = new File(folder, "shop.png");
		photo.createNewFile();
		FileListActivity picker = Robolectric.buildActivity(FileListActivity.class, new Intent().putExtra("isExtends", true)).setup().visible().get();
		assertEquals(root.getPath(), picker.titleText.getText().toString());
		ListView list = picker.listView;
		// Rows follow the order of getPaths, and a folder row shows its name followed by a slash.
		int row = FileListActivity.getPaths(picker).indexOf(folder.getPath());
		assertEquals("photos/", ((TextView) list.getAdapter().getView(row, null, list)).getText().toString());
		list.performItemClick(null, row, row);
		assertEquals(folder.getPath(), picker.titleText.getText().toString());
		// Inside a folder, row 0 goes back up to the parent; after the folder is reopened, row 1
		// is its only file.
		list.performItemClick(null, 0, 0);
		assertEquals(root.getPath(), picker.titleText.getText().toString());
		list.performItemClick(null, row, row);
		list.performItemClick(null, 1, 1);
		// Choosing a file finishes the picker with RESULT_OK and the file's path as the result
		// data.
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(photo.getPath(), shadowOf(picker).getResultIntent().getData().getPath());
	}
}
