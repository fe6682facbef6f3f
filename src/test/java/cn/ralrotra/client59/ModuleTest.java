/*
 * Exercises module pages: screens that ModulePageView builds inside BaseActivity from a
 * server-described list of panels such as search, galleries, an entry grid, lists, a roller and an
 * image frame. openPage taps the home entry, takes the intent that main started for a result, and
 * builds the host screen; screen and page stay in fields for the other helpers. panel(i) is the
 * i-th child of the page's first child, so panel numbers follow the order of the modules in the
 * seed data. touch synthesises events at a view's centre in the receiving view's coordinates, and
 * refresh reloads through the options menu. Failure tests stop or swap servers and leave the main
 * server running for tearDown.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.ralrotra.client59.component.ModulePageLayout;
import cn.ralrotra.client59.component.MyGallery;
import cn.ralrotra.client59.view.ModulePageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ModulePage;

@RunWith(RobolectricTestRunner.class)
public class ModuleTest {
	private StubServer server;
	private BaseActivity screen;
	private ModulePageView page;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Main's "热卖商品" entry loads its module page and opens it in the host screen.
	 */
	private void openPage() throws Exception {
		// main starts the page for a result only after loading it, so the for-result queue is
		// polled before it is read.
		main home = TestApp.tapHome(1);
		TestApp.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		screen = open(shadowOf(home).getNextStartedActivityForResult().intent);
		page = (ModulePageView) screen.contentLayout.getChildAt(0);
	}

	private static BaseActivity open(Intent intent) throws Exception {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
		// The page's content arrives after loading, so the screen counts as ready once its window
		// shows any text.
		TestApp.waitFor(() -> TestApp.text(screen.getWindow().getDecorView()).length() > 0);
		return screen;
	}

	private View panel(int index) {
		return ((ViewGroup) page.getChildAt(0)).getChildAt(index);
	}

	private Intent started() throws Exception {
		TestApp.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		return shadowOf(screen).getNextStartedActivityForResult().intent;
	}

	private static String title(Intent intent) {
		return ((ActionItem) intent.getSerializableExtra("ActionItem")).title;
	}

	/**
	 * A finger's event on view, over the middle of at, moved up by up pixels.
	 */
	private static void touch(View view, int action, View at, int up) {
		// Subtracting the two screen positions gives at's offset inside view; half its size then
		// aims at its centre. For example, if at starts 200 px below view's top and is 100 px
		// high, y is 250 minus up.
		int[] target = new int[2];
		int[] origin = new int[2];
		at.getLocationOnScreen(target);
		view.getLocationOnScreen(origin);
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
				target[0] - origin[0] + at.getWidth() / 2, target[1] - origin[1] + at.getHeight() / 2 - up, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool once it has been dispatched.
		event.recycle();
	}

	private void refresh() {
		screen.findViewById(R.id.menu_button).performClick();
		shadowOf((AlertDialog) screen.optionsMenu).clickOnItem(2);
	}

	@Test
	public void theHomeEntryOpensAModulePageWithEveryPanel() throws Exception {
		openPage();
		assertEquals("热卖商品", screen.titleText.getText().toString());
		String text = TestApp.text(page);
		for (String shown : new String[] { "搜索", "上衣", "鞋包", "客服", "本周推荐", "真丝围巾", "仅剩 12 件", "全场满 99 元包邮", "牛仔裤", "风衣",
				screen.getString(R.string.app_name) }) {
			assertTrue(shown, text.contains(shown));
		}
		// The point indicator describes its state as position over count, so the first of two
		// banners reads 1/2.
		assertEquals(2, ((MyGallery) panel(1).findViewById(R.id.gallery)).getCount());
		assertEquals("1/2", panel(1).findViewById(R.id.pointpage).getContentDescription());
		assertEquals(3, ((MyGallery) panel(5).findViewById(R.id.gallery)).getCount());
		ImageView frame = (ImageView) panel(7).findViewById(R.id.frame_image);
		// The frame's height keeps a 120:320 ratio to the screen width, for example 180 px on a
		// 480 px screen.
		assertEquals(screen.screenWidth * 120 / 320, frame.getLayoutParams().height);
		// The default bitmap is shown until the real image loads and replaces it.
		TestApp.waitFor(() -> ((BitmapDrawable) frame.getDrawable()).getBitmap() != screen.defaultImage);
	}

	@Test
	public void touchingAnEntryHighlightsItAndOpensItsDefaultAction() throws Exception {
		openPage();
		GridView grid = (GridView) panel(2).findViewById(R.id.grid);
		View bags = grid.getChildAt(1);
		// Pressing highlights the cell in the push colour; after release the normal colour returns
		// only once a second of looper time has run.
		touch(grid, MotionEvent.ACTION_DOWN, bags, 0);
		assertEquals(screen.getColor(R.color.timelinegridviewitembackgroundPush), ((ColorDrawable) bags.getBackground()).getColor());
		touch(grid, MotionEvent.ACTION_UP, bags, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(screen.getColor(R.color.timelinegridviewitembackground), ((ColorDrawable) bags.getBackground()).getColor());
		Intent intent = started();
		assertEquals("箱包", title(intent));
		// The action's title and the InnerItem entry's title differ, so both are checked.
		assertEquals("鞋包", ((InnerItem) intent.getSerializableExtra("InnerItem")).entry.title);

		View coat = ((ListView) panel(8).findViewById(R.id.list)).getChildAt(1);
		touch(coat, MotionEvent.ACTION_DOWN, coat, 0);
		// A pressed list row takes the d1d1d1 colour and, once released, goes back to the odd-row
		// colour, since its index 1 counts as odd.
		assertEquals(screen.getColor(R.color.d1d1d1), ((ColorDrawable) coat.getBackground()).getColor());
		touch(coat, MotionEvent.ACTION_UP, coat, 0);
		assertEquals(ModulePageLayout.getColors((ModulePageLayout) page.getChildAt(0)).oddRowColor, ((ColorDrawable) coat.getBackground()).getColor());
		intent = started();
		assertEquals("风衣", title(intent));
		// Rows in this list start their action without an InnerItem.
		assertNull(intent.getSerializableExtra("InnerItem"));

		panel(6).findViewById(R.id.roller).performClick();
		((ViewGroup) panel(6).findViewById(R.id.roller)).getChildAt(0).performClick();
		intent = started();
		assertEquals("店铺公告", title(intent));
		assertNotNull(intent.getSerializableExtra("ModulePage"));
	}

	@Test
	public void searchOpensTheItemsWhoseTitleHoldsTheTypedWords() throws Exception {
		openPage();
		((android.widget.EditText) panel(0).findViewById(R.id.searchedit)).setText("真丝 围巾");
		panel(0).findViewById(R.id.searchicon).performClick();
		String url = ((unnamed.WebModeInfo) started().getSerializableExtra("WebModeInfo")).url;
		assertEquals(server.url() + "/search.aspx?kw=" + URLEncoder.encode("真丝 围巾", "UTF-8"), url);
		String found = TestApp.read(url);
		// The server matches items whose titles hold every word, so one scarf is found, the dress
		// is not, and a word no title holds gives the no-result page.
		assertTrue(found, found.contains("真丝围巾 ￥59.00") && !found.contains("碎花连衣裙"));
		assertTrue(TestApp.read(server.url() + "/search.aspx?kw=" + URLEncoder.encode("红 围巾", "UTF-8")).contains("没有找到"));
	}

	/**
	 * The caller passes the dialog that was showing before, either the options menu or the
	 * previous error, so only a new one is returned.
	 */
	private AlertDialog nextDialog(AlertDialog previous) throws Exception {
		TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void aFailedReloadShowsAnErrorWhoseRetryLoadsAgainAndWhoseCloseLeaves() throws Exception {
		openPage();
		// A reload replaces the page's first child, so comparing against this reference shows when
		// new content is in place.
		View before = page.getChildAt(0);
		server.stop();
		refresh();
		AlertDialog error = nextDialog((AlertDialog) screen.optionsMenu);
		assertEquals(screen.getString(R.string.prompt), shadowOf(error).getTitle().toString());
		server = TestApp.startServer();
		// The retry runs only after the server is back, and the loading dialog must have closed
		// before the text is checked.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> page.getChildAt(0) != before && !ModulePageView.getLoadingDialog(page).isShowing());
		assertTrue(TestApp.text(page).contains("真丝围巾"));

		server.stop();
		refresh();
		nextDialog(error).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		server = TestApp.startServer();
	}

	@Test
	public void aPageTheServerNoLongerHasOffersItsActionsAndRetry() throws Exception {
		openPage();
		View before = page.getChildAt(0);
		// Copies the seed without the hot page and serves it from a second server, so the reload
		// finds nothing for that page.
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
		seed.getJSONObject("modulePages").remove("hot");
		File file = File.createTempFile("seed", ".json");
		Files.write(file.toPath(), seed.toString().getBytes("UTF-8"));
		StubServer other = new StubServer(0, file.getPath());
		System.setProperty("client59.server", other.url());
		refresh();
		AlertDialog result = nextDialog((AlertDialog) screen.optionsMenu);
		other.stop();
		assertEquals("页面不存在：hot", shadowOf(result).getTitle().toString());
		// The not-found dialog lists the page's action title first and retry second; item 1
		// retries against the restored server.
		assertEquals(2, result.getListView().getAdapter().getCount());
		assertEquals("热卖商品", result.getListView().getAdapter().getItem(0));
		assertEquals(screen.getString(R.string.retry), result.getListView().getAdapter().getItem(1));
		System.setProperty("client59.server", server.url());
		shadowOf(result).clickOnItem(1);
		TestApp.waitFor(() -> page.getChildAt(0) != before);
		assertTrue(TestApp.text(page).contains("真丝围巾"));
	}

	@Test
	public void galleriesScrollByThemselvesAndAFingerOnOneKeepsThePageStill() throws Exception {
		openPage();
		MyGallery banners = (MyGallery) panel(1).findViewById(R.id.gallery);
		MyGallery items = (MyGallery) panel(5).findViewById(R.id.gallery);
		// Each gallery advances to its second item without any touch, and the banner indicator
		// updates to 2/2.
		TestApp.waitFor(() -> banners.getSelectedItemPosition() == 1 && items.getSelectedItemPosition() == 1);
		assertEquals("2/2", panel(1).findViewById(R.id.pointpage).getContentDescription());

		// A 100 px upward drag that starts on the banner gallery leaves the page unscrolled, while
		// the same drag on panel 3 scrolls it.
		for (View at : new View[] { banners, panel(3) }) {
			touch(page, MotionEvent.ACTION_DOWN, at, 0);
			touch(page, MotionEvent.ACTION_MOVE, at, 50);
			touch(page, MotionEvent.ACTION_MOVE, at, 100);
			touch(page, MotionEvent.ACTION_UP, at, 100);
			assertEquals(at == banners, page.getScrollY() == 0);
		}
	}

	@Test
	public void aGallerysScrollerEndsWhenItsThreadIsInterrupted() throws Exception {
		openPage();
		Map<Thread, String> scrollers = new HashMap<>();
		// Finds the running threads whose stacks contain a class ending in AutoScroller, keyed by
		// thread, so that both scroller kinds can be checked and stopped.
		Thread.getAllStackTraces().forEach((thread, stack) -> Arrays.stream(stack).filter(frame -> frame.getClassName().endsWith("AutoScroller"))
				.forEach(frame -> scrollers.put(thread, frame.getClassName())));
		assertTrue(scrollers.containsValue("unnamed.GalleryAutoScroller") && scrollers.containsValue("unnamed.PointGalleryAutoScroller"));
		for (Thread thread : scrollers.keySet()) {
			thread.interrupt();
			// The join has a one-second limit, so a thread that ignores the interrupt fails the
			// assertion instead of hanging the test.
			thread.join(1000);
			assertFalse(thread.isAlive());
		}
	}

	/**
	 * Rows built for one entry and bound again to another show the other's title, summary, row colour
	 * and image size.
	 */
	@Test
	public void aRecycledRowShowsItsNewEntry() throws Exception {
		// The server state is edited before openPage so the page loads with an extra image-only
		// entry in module 4, and module 8 has no imageMode and a coat image with a given size.
		JSONArray modules = server.state.getJSONObject("modulePages").getJSONObject("hot").getJSONArray("modules");
		modules.getJSONObject(4).getJSONArray("entries").put(new JSONObject().put("imageUrl", "/images/32x32/belt.png"));
		modules.getJSONObject(8).remove("imageMode");
		modules.getJSONObject(8).getJSONArray("entries").getJSONObject(1).put("imageUrl", "/images/120x90/coat.png").put("width", 120).put("height", 90);
		openPage();
		ListView list = (ListView) panel(4).findViewById(R.id.list);
		View row = list.getAdapter().getView(1, null, list);
		// The row built for position 1 is bound again to position 0, so every label must be
		// overwritten.
		list.getAdapter().getView(0, row, list);
		assertEquals("真丝围巾\n仅剩 12 件\n", TestApp.text(row));

		ListView rows = (ListView) panel(8).findViewById(R.id.list);
		View jeans = rows.getAdapter().getView(0, null, rows);
		View coat = rows.getAdapter().getView(1, null, rows);
		// With imageMode removed, the image keeps WRAP_CONTENT width rather than a fixed size.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, coat.findViewById(R.id.moduleentry_big_image).getLayoutParams().width);
		rows.getAdapter().getView(1, jeans, rows);
		assertEquals(ModulePageLayout.getColors((ModulePageLayout) page.getChildAt(0)).oddRowColor, ((ColorDrawable) jeans.getBackground()).getColor());
	}

	@Test
	public void aModulePageTabIsEmbeddedInItsHostScreen() throws Exception {
		// Home is built here because openPage is not used; its category adapter is awaited before
		// the first category is tapped.
		main home = Robolectric.buildActivity(main.class).setup().visible().get();
		ListView categories = (ListView) home.findViewById(R.id.list);
		TestApp.waitFor(() -> categories.getAdapter() != null);
		categories.performItemClick(null, 0, 0);
		screen = open(TestApp.nextStarted(home));
		((ViewGroup) screen.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
		TestApp.waitFor(() -> TestApp.text(screen.contentLayout).contains("连衣裙"));
		assertTrue(screen.contentLayout.getChildAt(0) instanceof ModulePageView);
		// The tab's module page loads inside the host, so nothing is started for a result.
		assertNull(shadowOf(screen).getNextStartedActivityForResult());
	}
}
