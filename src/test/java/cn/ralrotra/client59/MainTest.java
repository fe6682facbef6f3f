/*
 * Checks the home activity and the BaseActivity host screen against a freshly started server. It
 * covers the home entries with their icons and header, what each kind of entry starts, the
 * category list's tabbed screens, the map engine's permission callback, an unreachable server, and
 * the host's result codes and buttons. startMain builds home and waits for the grid adapter that
 * appears once loading ends; cells are built through the adapter rather than read from the layout.
 * A test that stops the server starts a new one before returning, so tearDown has one to stop.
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
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.BaiduGeneralListener;
import unnamed.InnerItem;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private StubServer server;
	private main activity;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void startMain() throws Exception {
		activity = Robolectric.buildActivity(main.class).setup().visible().get();
		grid = (GridView) activity.findViewById(R.id.grid);
		TestApp.waitFor(() -> grid.getAdapter() != null);
	}

	/**
	 * A null convertView makes the adapter build a new cell, so positions outside the visible
	 * rows, such as 13, can be clicked too.
	 */
	private View cell(int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	private static String title(View cell) {
		return ((TextView) cell.findViewById(R.id.btnTitle)).getText().toString();
	}

	@Test
	public void homeShowsTheServersEntriesIconsAndHeader() throws Exception {
		startMain();
		assertEquals(14, grid.getAdapter().getCount());
		View first = cell(0);
		assertEquals("新品上架", title(first));
		assertEquals("联系客服", title(cell(4)));
		assertEquals("更多", title(cell(13)));
		ImageView icon = (ImageView) first.findViewById(R.id.btnIcon);
		// Entry icons and the header load after the grid appears, so both are awaited.
		TestApp.waitFor(() -> icon.getDrawable() != null);
		TestApp.waitFor(() -> activity.findViewById(R.id.icon).getVisibility() == View.VISIBLE);
		assertTrue(TestApp.text(activity.getWindow().getDecorView()).contains("点击图标进入店铺"));
	}

	@Test
	public void tappingAnEntryOpensItsScreen() throws Exception {
		startMain();
		cell(0).performClick();
		Intent intent = TestApp.nextStarted(activity);
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(101, intent.getIntExtra("ZID", 0));
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("新品上架", screen.titleText.getText().toString());
	}

	@Test
	public void theTelEntryDialsItsNumber() throws Exception {
		startMain();
		cell(4).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:4008001234", intent.getDataString());
	}

	@Test
	public void theMoreCellOpensTheOptionList() throws Exception {
		startMain();
		cell(13).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
		// HideAccount is read with a default of true, so a false result shows that the intent sets
		// it explicitly.
		assertTrue(intent.getBooleanExtra("isExtends", false));
		assertFalse(intent.getBooleanExtra("HideAccount", true));
	}

	@Test
	public void aCategoryOpensItsActionsAsTabs() throws Exception {
		startMain();
		ListView categories = (ListView) activity.findViewById(R.id.list);
		assertEquals(3, categories.getAdapter().getCount());
		// Position 2 starts nothing, position 1 starts a screen without an InnerItem, and position
		// 0 passes a category with two actions.
		categories.performItemClick(null, 2, 2);
		assertNull(shadowOf(activity).getNextStartedActivity());
		categories.performItemClick(null, 1, 1);
		assertNull(TestApp.nextStarted(activity).getSerializableExtra("InnerItem"));
		categories.performItemClick(null, 0, 0);
		Intent intent = TestApp.nextStarted(activity);
		assertEquals(2, ((InnerItem) intent.getSerializableExtra("InnerItem")).category.actions.size());

		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
		assertEquals("上衣", screen.titleText.getText().toString());
		android.widget.LinearLayout tabs = (android.widget.LinearLayout) screen.findViewById(R.id.tab_bar);
		assertEquals(2, tabs.getChildCount());
		// Tapping the second tab switches the title and current action in the same screen; the
		// overlay hides once that tab's content has loaded.
		tabs.getChildAt(1).performClick();
		assertEquals("裙装", screen.titleText.getText().toString());
		TestApp.waitFor(() -> screen.overlayView.getVisibility() == View.GONE);
		assertEquals(((ActionItem) ((InnerItem) intent.getSerializableExtra("InnerItem")).category.actions.get(1)).title,
				screen.currentAction.title);
	}

	@Test
	public void theMapEnginesPermissionCheckDeniesOnlyOnAnError() {
		MyApplication app = MyApplication.instance;
		// State 0 grants permission without a toast, while 300 revokes it and toasts
		// networkRestrict.
		new BaiduGeneralListener().onGetPermissionState(0);
		assertTrue(app.permissionGranted);
		assertNull(ShadowToast.getLatestToast());
		new BaiduGeneralListener().onGetPermissionState(300);
		assertFalse(app.permissionGranted);
		assertEquals(app.getString(R.string.networkRestrict), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aServerThatCannotBeReachedIsReported() throws Exception {
		server.stop();
		// Built without visible(); the error dialog still shows once the failed request returns.
		activity = Robolectric.buildActivity(main.class).setup().get();
		TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.network_connect_invalid), shadowOf(dialog).getMessage().toString());
		server = TestApp.startServer();
	}

	@Test
	public void theHostScreenFollowsTheResultProtocolAndItsButtons() throws Exception {
		// Built with no intent, so only the host's own result handling and buttons are exercised.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// For REQUEST_ACTION, code 7 returns home with CLEAR_TOP and SINGLE_TOP, 8 starts a screen
		// with RELOAD set, and 6 sets result 2 and finishes, even while the options menu is open.
		screen.onActivityResult(BaseActivity.REQUEST_ACTION, 7, null);
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		screen.onActivityResult(BaseActivity.REQUEST_ACTION, 8, null);
		assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("RELOAD", false));
		screen.findViewById(R.id.menu_button).performClick();
		assertTrue(screen.optionsMenu.isShowing());
		screen.onActivityResult(BaseActivity.REQUEST_ACTION, 6, null);
		assertEquals(2, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());

		BaseActivity other = Robolectric.buildActivity(BaseActivity.class).setup().get();
		other.findViewById(R.id.back_button).performClick();
		assertTrue(other.isFinishing());
		// The default image is already set once setup has run.
		assertNotNull(other.defaultImage);
	}
}
