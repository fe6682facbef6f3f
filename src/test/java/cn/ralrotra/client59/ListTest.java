/*
 * Drives the list screens end to end under Robolectric, against a server started fresh for each
 * test. The home grid and its category list lead into grid, gallery, full, plain, image-and-text
 * grid, map and shake screens, and each test walks into them by tapping. Every started intent is
 * built as a real activity by open. A screen's content view is the first child of its
 * contentLayout, and its scrolling rows are the last child of that content view. Some tests stop
 * the server or point the client59.server property at a second server; they restart the server or
 * restore the property before they return, because tearDown stops whichever server the field
 * holds.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import cn.ralrotra.client59.component.MyGallery;
import cn.ralrotra.client59.view.CListBaseView;
import cn.ralrotra.client59.view.CListFullView;
import cn.ralrotra.client59.view.CListGMapView;
import cn.ralrotra.client59.view.CListGalleryView;
import cn.ralrotra.client59.view.CListGridImgTxtView;
import cn.ralrotra.client59.view.CListGridView;
import cn.ralrotra.client59.view.CListMapView;
import cn.ralrotra.client59.view.CListView;
import cn.ralrotra.client59.view.CShakeView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.GridCellItem;
import unnamed.ListInfo;
import unnamed.MapOverlay;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
	/**
	 * Tests that stop the server store a newly started one here, so tearDown stops the one still
	 * running.
	 */
	private StubServer server;
	private main home;
	/**
	 * setUp blocks until this grid has an adapter, so tests can build its cells straight away.
	 */
	private GridView homeGrid;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		// Robolectric's visible() attaches the window so views are measured and laid out; the
		// helpers depend on getChildAt returning real rows.
		home = Robolectric.buildActivity(main.class).setup().visible().get();
		homeGrid = (GridView) home.findViewById(R.id.grid);
		TestApp.waitFor(() -> homeGrid.getAdapter() != null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds the exact BaseActivity subclass that the intent names, so map and card screens come
	 * up as their own classes; a class outside BaseActivity makes asSubclass throw
	 * ClassCastException.
	 */
	private static BaseActivity open(Intent intent) throws Exception {
		return (BaseActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class), intent)
				.setup().visible().get();
	}

	private static View content(BaseActivity screen) {
		return screen.contentLayout.getChildAt(0);
	}

	/**
	 * Takes the last child of a CListBaseView as its scrolling list, because other children can
	 * come first, as the grid screen's category bar does at child 0.
	 */
	private static AbsListView rows(BaseActivity screen) {
		CListBaseView list = (CListBaseView) content(screen);
		return (AbsListView) list.getChildAt(list.getChildCount() - 1);
	}

	private static String title(Intent intent) {
		return ((ActionItem) intent.getSerializableExtra("ActionItem")).title;
	}

	/**
	 * Taps the row of a list screen and opens the screen that it starts.
	 */
	private static BaseActivity tapRow(BaseActivity screen, int position) throws Exception {
		AbsListView rows = rows(screen);
		// Passes the position as the row id too, since only the position matters to the list's
		// click listener here.
		rows.performItemClick(rows.getChildAt(position), position, position);
		return open(TestApp.nextStarted(screen));
	}

	/**
	 * Clicks the home category list with a null view; in these tests position 0 opens the gallery
	 * and position 1 the full list of shirts.
	 */
	private BaseActivity category(int position) throws Exception {
		((ListView) home.findViewById(R.id.list)).performItemClick(null, position, position);
		return open(TestApp.nextStarted(home));
	}

	/**
	 * The shop's events, a plain list: 男装, its first shirt's action.
	 */
	private BaseActivity events() throws Exception {
		// The intent's ListInfo carries only three items, so waiting for five rows makes sure the
		// next page has also loaded before callers tap deeper rows.
		BaseActivity events = tapRow(category(1), 0);
		TestApp.waitFor(() -> rows(events).getAdapter().getCount() == 5);
		return events;
	}

	private static AlertDialog nextDialog() throws Exception {
		// The current latest dialog is remembered first, so a dialog already on screen, such as
		// the options menu, is not mistaken for the new one.
		AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
		TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static int color(View label) {
		return ((TextView) label).getCurrentTextColor();
	}

	@Test
	public void theHomeGridShowsEntriesWhoseImagesAndCategoriesSwitchItsCells() throws Exception {
		// getView with a null convertView builds a fresh cell for entry 0, whose intent carries
		// ZID 101.
		homeGrid.getAdapter().getView(0, null, homeGrid).performClick();
		Intent intent = TestApp.nextStarted(home);
		assertEquals(101, intent.getIntExtra("ZID", 0));
		BaseActivity screen = open(intent);
		CListGridView grid = (CListGridView) content(screen);
		GridView cells = (GridView) rows(screen);
		assertEquals(2, cells.getAdapter().getCount());
		// The category bar is the grid view's first child; its first label starts in the selected
		// colour.
		GridView bar = (GridView) grid.getChildAt(0);
		View fresh = bar.getChildAt(0).findViewById(R.id.label);
		View accessories = bar.getChildAt(1).findViewById(R.id.label);
		assertEquals("配饰", ((TextView) accessories).getText().toString());
		assertEquals(screen.getColor(R.color.primary_text_selected), color(fresh));

		// Tapping the second cell swaps the cells for a one-item set; both the item list and the
		// grid's child count must settle before the title is read.
		cells.getChildAt(1).performClick();
		TestApp.waitFor(() -> CListGridView.getImageItems(grid).size() == 1 && cells.getChildCount() == 1);
		assertEquals("T恤", ((GridCellItem) CListGridView.getImageItems(grid).get(0)).title);

		// Tapping a category label loads its two items and moves the selected colour from the
		// first label to the second.
		accessories.performClick();
		TestApp.waitFor(() -> CListGridView.getImageItems(grid).size() == 2 && !CListGridView.getLoadingDialog(grid).isShowing());
		assertEquals("围巾", ((GridCellItem) CListGridView.getImageItems(grid).get(0)).title);
		assertEquals(screen.getColor(R.color.primary_text_selected), color(((GridView) grid.getChildAt(0)).getChildAt(1).findViewById(R.id.label)));
		assertEquals(screen.getColor(R.color.primary_text), color(((GridView) grid.getChildAt(0)).getChildAt(0).findViewById(R.id.label)));

		// The item list can change before the grid lays out its new children, so the test waits
		// for two children before clicking one.
		TestApp.waitFor(() -> cells.getChildCount() == 2);
		cells.getChildAt(0).performClick();
		BaseActivity events = open(TestApp.nextStarted(screen));
		assertEquals("门店活动", events.titleText.getText().toString());
		assertTrue(content(events) instanceof CListView);
	}

	@Test
	public void theGalleryShowsPricesAndTextAndLoadsTheNextPageAtItsLastCell() throws Exception {
		BaseActivity screen = category(0);
		CListGalleryView view = (CListGalleryView) content(screen);
		MyGallery gallery = CListGalleryView.getGallery(view);
		assertEquals(2, gallery.getAdapter().getCount());
		String text = TestApp.text(view);
		// Each cell's text runs title, new price, then old price, followed by the list's summary
		// line.
		assertTrue(text, text.contains("针织开衫\n¥199\n¥299\n") && text.contains("春季新款，满 199 元包邮"));
		TextView oldPrice = (TextView) gallery.getChildAt(0).findViewById(R.id.textview_taobao_price_old);
		// The old price is drawn with the strike-through paint flag set.
		assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

		// Selecting the last of the two cells fetches the next page, which grows the adapter to
		// three.
		gallery.setSelection(1);
		TestApp.waitFor(() -> gallery.getAdapter().getCount() == 3);
		assertEquals("连帽卫衣", ((GridCellItem) CListGalleryView.getItems(view).get(2)).title);

		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		assertEquals("热卖商品", title(TestApp.nextStarted(screen)));
	}

	@Test
	public void eachListKindShowsTheServersCellsAndPagesOnAtItsEnd() throws Exception {
		BaseActivity shirts = category(1);
		assertTrue(content(shirts) instanceof CListFullView);
		String text = TestApp.text(content(shirts));
		assertTrue(text, text.startsWith("牛津纺衬衫\n经典款\n格子衬衫\n"));

		BaseActivity events = tapRow(shirts, 0);
		assertTrue(content(events) instanceof CListView);
		// The intent arrives with three items, and the later count of five shows that the list
		// paged on by itself.
		assertEquals(3, ((ListInfo) events.getIntent().getSerializableExtra("ListInfo")).items.size());
		TestApp.waitFor(() -> rows(events).getAdapter().getCount() == 5);
		assertTrue(TestApp.text(content(events)).contains("摇一摇大奖"));

		BaseActivity looks = tapRow(shirts, 1);
		assertTrue(content(looks) instanceof CListGridImgTxtView);
		assertEquals("通勤\n周末\n", TestApp.text(content(looks)));
		BaseActivity other = tapRow(looks, 0);
		// The asserted listType comes from the tapped cell's action, and the screen built for it
		// is still a plain CListView.
		assertEquals(6, other.currentAction.listType);
		assertTrue(content(other) instanceof CListView);
	}

	@Test
	public void theMapMarksEachPlaceFollowsMyLocationAndItsCardDials() throws Exception {
		BaseActivity screen = tapRow(events(), 0);
		CListMapView map = (CListMapView) content(screen);
		MapView mapView = CListMapView.getMapView();
		// The overlay exists only after the places have loaded, so it is awaited before its size
		// is checked.
		TestApp.waitFor(() -> CListMapView.getOverlay(map) != null);
		assertEquals(2, CListMapView.getOverlay(map).size());
		assertTrue(mapView.getOverlays().contains(CListMapView.getOverlay(map)));
		// E6 values are degrees times one million, so 31235400 is 31.2354 degrees.
		assertEquals(31235400, mapView.getMapCenter().getLatitudeE6());
		assertEquals(121480100, mapView.getMapCenter().getLongitudeE6());
		assertEquals(14, mapView.getZoomLevel());

		// A down and up pair 4 pixels above the map's centre selects the marker there and shows
		// its popup.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, mapView.getWidth() / 2, mapView.getHeight() / 2 - 4, 0);
			mapView.dispatchTouchEvent(event);
		}
		TextView popup = (TextView) CListMapView.getPopupView();
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("南京路旗舰店", popup.getText().toString());
		popup.performClick();
		BaseActivity card = open(TestApp.nextStarted(screen));
		assertTrue(card instanceof MapCardActivity);
		TestApp.waitFor(() -> TestApp.text(card.contentLayout).contains("王经理"));
		assertEquals("南京路旗舰店", card.titleText.getText().toString());
		assertTrue(TestApp.text(card.contentLayout).contains("上海市黄浦区南京东路 100 号\n02160000001\n"));
		card.findViewById(R.id.MapCard_Dial).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02160000001", dial.getDataString());

		// The property supplies the location fix as latitude, longitude and accuracy: 31.2 and
		// 121.5 become 31200000 and 121500000 in E6, with accuracy 25.
		System.setProperty("baidu.location.fix", "31.2,121.5,25");
		View button = CListMapView.getLocationButton(map);
		button.performClick();
		TestApp.waitFor(() -> mapView.getMapCenter().getLatitudeE6() == 31200000);
		assertEquals(121500000, mapView.getMapCenter().getLongitudeE6());
		assertEquals(25, CListMapView.getLocationData(map).accuracy, 0);
		assertEquals(R.drawable.location_on, shadowOf(button.getBackground()).getCreatedFromResId());
		// A second tap turns following off; idling the main looper runs the posted work before the
		// button background and the stopped client are checked.
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.location_off, shadowOf(button.getBackground()).getCreatedFromResId());
		assertTrue(!CListMapView.getLocationClient(map).isStarted());
		// Clearing the property keeps later tests from receiving this fix.
		System.clearProperty("baidu.location.fix");

		Bundle saved = new Bundle();
		// Builds the map activity directly from the same intent to check that its saved state
		// holds the map view's bundle, then builds it again from that bundle to run the restore
		// path.
		CListGMapView own = Robolectric.buildActivity(CListGMapView.class, screen.getIntent()).setup().saveInstanceState(saved).pause().get();
		assertTrue(content(own) instanceof CListMapView);
		assertTrue(saved.containsKey("mapView"));
		Robolectric.buildActivity(CListGMapView.class, screen.getIntent()).setup(saved).pause();
	}

	private void shake(SensorManager sensors) {
		// One accelerometer reading with 25 on the y axis and gravity on z, enough to count as a
		// shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 0, 25, 9.8F }).build());
	}

	@Test
	public void aShakeDrawsAPrizeThatOpensItsActionAndShakingAgainDrawsAnotherUntilNoneIsLeft() throws Exception {
		SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added before the shake screen exists, because that screen looks up the
		// default accelerometer when it is built.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity events = events();
		BaseActivity screen = tapRow(events, 1);
		CShakeView view = (CShakeView) content(screen);
		TextView title = CShakeView.getTreasureTitle(view);
		shake(sensors);
		TestApp.waitFor(() -> CShakeView.getResultPanel(view).getVisibility() == View.VISIBLE);
		assertTrue(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake));
		assertEquals(View.INVISIBLE, CShakeView.getHintView(view).getVisibility());
		String first = title.getText().toString();
		// The prize is drawn at random from two, so the test accepts either and checks the action
		// that matches it.
		assertTrue(first, Arrays.asList("神秘宝箱", "金币宝箱").contains(first));
		assertEquals("状态：待领取", CShakeView.getTreasureStatus(view).getText().toString());
		assertEquals(View.GONE, CShakeView.getGiftPanel(view).getVisibility());
		CShakeView.getTreasurePanel(view).performClick();
		assertEquals(first.equals("神秘宝箱") ? "热卖商品" : "门店活动", title(TestApp.nextStarted(screen)));

		// A shake right after a draw is ignored and the title stays the same; only after a second
		// of main-looper time does a shake draw the other prize.
		shake(sensors);
		assertEquals(first, title.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		shake(sensors);
		TestApp.waitFor(() -> !title.getText().toString().equals(first) && !CShakeView.isLocked(view));
		assertNotEquals(first, title.getText().toString());

		// Both prizes have now been drawn, so the next shake ends in the get-prize-failed dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		shake(sensors);
		AlertDialog error = nextDialog();
		assertEquals(screen.getString(R.string.client_error_notifier_getprize_failed), shadowOf(error).getMessage().toString());

		// Row 3 of the events is a quiz shake screen; its result shows question, answer and note,
		// with the right-answer sign.
		BaseActivity quiz = tapRow(events, 3);
		CShakeView quizView = (CShakeView) content(quiz);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		shake(sensors);
		TestApp.waitFor(() -> CShakeView.getResultPanel(quizView).getVisibility() == View.VISIBLE);
		assertEquals("本店的会员日是哪天？\n每月 8 日\n会员日全场八折\n", TestApp.text(quizView));
		assertEquals(R.drawable.shake_right_sign, shadowOf(CShakeView.getQuizSign(quizView).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aListThatFailsToLoadShowsItsErrorAndAGalleryOffersRetryAndExit() throws Exception {
		// Copies the seed data without the lists new and tops, and serves it from a second server
		// on port 0, which picks any free port.
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
		seed.getJSONObject("lists").remove("new");
		seed.getJSONObject("lists").remove("tops");
		File file = File.createTempFile("seed", ".json");
		Files.write(file.toPath(), seed.toString().getBytes("UTF-8"));
		StubServer other = new StubServer(0, file.getPath());
		// The client59.server property decides which server the app contacts on its next request.
		System.setProperty("client59.server", other.url());
		homeGrid.getAdapter().getView(0, null, homeGrid).performClick();
		assertEquals("列表不存在：new", shadowOf(nextDialog()).getMessage().toString());

		// The gallery is opened from the full server, then the property is switched so that its
		// reload asks the server that lacks tops.
		System.setProperty("client59.server", server.url());
		BaseActivity screen = category(0);
		CListGalleryView view = (CListGalleryView) content(screen);
		System.setProperty("client59.server", other.url());
		screen.findViewById(R.id.menu_button).performClick();
		// Options menu item 2 reloads the current list.
		shadowOf((AlertDialog) screen.optionsMenu).clickOnItem(2);
		AlertDialog result = nextDialog();
		// The second server is stopped as soon as its dialog has been captured; only the main
		// server is needed after this.
		other.stop();
		assertEquals("列表不存在：tops", shadowOf(result).getTitle().toString());
		assertFalse(CListGalleryView.isLoading(view));
		// The not-found dialog offers a single item; clicking it after the property is restored
		// reloads the gallery to two cells.
		assertEquals(1, result.getListView().getAdapter().getCount());
		System.setProperty("client59.server", server.url());
		shadowOf(result).clickOnItem(0);
		TestApp.waitFor(() -> CListGalleryView.getGallery(view).getAdapter().getCount() == 2 && !CListGalleryView.isLoading(view));

		// With no server at all, the reload fails with the warning dialog, whose positive button
		// retries once the server is back.
		server.stop();
		screen.findViewById(R.id.menu_button).performClick();
		shadowOf((AlertDialog) screen.optionsMenu).clickOnItem(2);
		AlertDialog error = nextDialog();
		assertEquals(screen.getString(R.string.dlg_error_ttl_warning), shadowOf(error).getTitle().toString());
		server = TestApp.startServer();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> !CListGalleryView.getProgressDialog(view).isShowing() && CListGalleryView.getItems(view).size() == 2);

		server.stop();
		screen.findViewById(R.id.menu_button).performClick();
		shadowOf((AlertDialog) screen.optionsMenu).clickOnItem(2);
		// The negative button closes the screen; the looper is idled so the posted finish runs
		// before it is checked.
		nextDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		// While the server is down, a home entry reports the warning message, and a server is
		// started again for tearDown.
		homeGrid.getAdapter().getView(0, null, homeGrid).performClick();
		assertEquals(home.getString(R.string.dlg_warning_message), shadowOf(nextDialog()).getMessage().toString());
		server = TestApp.startServer();
	}
}
