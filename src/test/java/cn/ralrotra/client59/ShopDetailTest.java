/*
 * Drives the item detail page that cell 9 of the home grid opens, with its cart, favourite,
 * comment and buy actions, against the stub server's seeded item. Each screen hop is made by hand:
 * a click queues an intent on the shadow activity, started() takes it and drains the queue, and
 * next() builds a BaseActivity from it whose contentLayout holds the page view. Inner views are
 * reached through WeShopDetailPageView's static accessors, and each step that goes through a
 * background task is followed by TestApp.waitFor. Tests log in by setting the static
 * ApiClient.loginStr, whose cart and favourites then appear under key "1" in the server state.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client59.component.MyBorderTextView;
import cn.ralrotra.client59.component.MyRange;
import cn.ralrotra.client59.view.WeShopDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.DetailCommentAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
	private StubServer server;
	/**
	 * Set by tap(); open() and the missing-item check launch from it.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		// Static, so a login set in one test would otherwise carry into the next.
		ApiClient.loginStr = "";
		server.stop();
	}

	/**
	 * Taps the home grid's cell.
	 */
	private void tap(int cell) throws Exception {
		home = TestApp.tapHome(cell);
	}

	/**
	 * The screen that the home grid's cell opens, once its task has loaded it.
	 */
	private BaseActivity open(int cell) throws Exception {
		tap(cell);
		return next(home);
	}

	private static BaseActivity next(android.app.Activity from) throws Exception {
		// Robolectric only records started activities, so the next screen is built from the
		// recorded intent and made visible so that its views lay out.
		return Robolectric.buildActivity(BaseActivity.class, started(from)).setup().visible().get();
	}

	/**
	 * The screen started last, once started; the older ones are dropped.
	 */
	private static Intent started(android.app.Activity from) throws Exception {
		// Waits until something is queued, takes one intent, then drains the rest, so a later call
		// waits for a start made after this one.
		TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (shadowOf(from).getNextStartedActivity() != null) {
		}
		return intent;
	}

	private static WeShopDetailPageView page(BaseActivity screen) {
		// The page view is expected to be the content layout's first child.
		return (WeShopDetailPageView) screen.contentLayout.getChildAt(0);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static void openPanel(WeShopDetailPageView page) throws Exception {
		page.findViewById(R.id.detail_arrow).performClick();
		// The arrow animates the panel; waiting until it is shown and no longer animating keeps
		// later clicks and visibility checks from racing the animation.
		TestApp.waitFor(() -> !WeShopDetailPageView.isSkuPanelHidden(page) && !WeShopDetailPageView.isAnimating(page));
	}

	@Test
	public void theHomeEntryShowsTheServersItem() throws Exception {
		BaseActivity screen = open(9);
		WeShopDetailPageView page = page(screen);
		// TestApp.text joins visible texts with line breaks, so the name, price and favourite
		// count must be adjacent views in this order.
		String shown = TestApp.text(page);
		assertTrue(shown, shown.contains("碎花连衣裙\n￥199.00\n收藏(1)"));
		assertEquals(2, WeShopDetailPageView.getGallery(page).getCount());
		// AutoScrollRunnable is expected to end when interrupted; join waits at most two seconds
		// before the liveness check.
		Thread scroller = new Thread(new AutoScrollRunnable(page));
		scroller.start();
		scroller.interrupt();
		scroller.join(2000);
		assertFalse(scroller.isAlive());
		assertEquals(2, WeShopDetailPageView.getThumbnailGrid(page).getCount());
		DetailCommentAdapter comments = WeShopDetailPageView.getCommentAdapter(page);
		assertEquals("有没有大码？", text(comments.getView(0, null, null).findViewById(R.id.tv_cm)));
		// No login, so the cart badge stays hidden.
		assertEquals(View.GONE, WeShopDetailPageView.getCartCountView(page).getVisibility());

		WeShopDetailPageView.getGallery(page).performItemClick(null, 1, 1);
		Intent album = started(screen);
		assertEquals(2, album.getStringArrayExtra("piclist").length);
		GridView thumbs = WeShopDetailPageView.getThumbnailGrid(page);
		// The adapter builds a fresh thumbnail view for position 1, whose click is expected to
		// open that user's page, hpUid=2.
		thumbs.getAdapter().getView(1, null, thumbs).performClick();
		assertEquals("&hpUid=2", ((ActionItem) started(screen).getSerializableExtra("ActionItem")).actionParam);

		openPanel(page);
		assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandPanel(page).getVisibility());
		// A second click on the arrow is expected to hide the panel as INVISIBLE, not GONE.
		page.findViewById(R.id.detail_arrow).performClick();
		TestApp.waitFor(() -> WeShopDetailPageView.isSkuPanelHidden(page) && !WeShopDetailPageView.isAnimating(page));
		assertEquals(View.INVISIBLE, WeShopDetailPageView.getExpandPanel(page).getVisibility());

		// Type 200 with an item id the server does not list; launching it is expected to end in
		// the item-missing dialog.
		ActionItem missing = new ActionItem();
		missing.type = 200;
		missing.sourceId = "99";
		unnamed.ActivityLauncher.launch(home, missing, null);
		assertEquals("商品不存在或已下架", shadowOf(TestApp.dialog()).getMessage().toString());
	}

	@Test
	public void choosingBothSkuLevelsSetsStockLimitPriceAndSku() throws Exception {
		WeShopDetailPageView page = page(open(9));
		MyBorderTextView[] colours = WeShopDetailPageView.getFirstSkuViews(page);
		MyBorderTextView[] sizes = WeShopDetailPageView.getSecondSkuViews(page);
		MyRange count = WeShopDetailPageView.getCountView(page);
		// colours[1] rules out sizes[1], and no sku is chosen until both levels are, so getSkuId
		// stays -1.
		colours[1].performClick();
		assertFalse(sizes[1].isEnabled());
		assertEquals(-1, WeShopDetailPageView.getSkuId(page));
		sizes[0].performClick();
		// Colour 1 with size 0 is sku 13, with three in stock at 189.00.
		assertEquals("库存3件", text(WeShopDetailPageView.getStockTextView(page)));
		assertEquals(13, WeShopDetailPageView.getSkuId(page));
		assertEquals("￥189.00", text(WeShopDetailPageView.getTotalPriceView(page)));
		// Child 2 of the count view raises the count and child 0 lowers it; four raises stop at
		// the stock of 3, giving 3 × 189.00 = 567.00.
		for (int i = 0; i < 4; i++) {
			((android.view.ViewGroup) count).getChildAt(2).performClick();
		}
		assertEquals(3, count.getValue());
		assertEquals("￥567.00", text(WeShopDetailPageView.getTotalPriceView(page)));
		// Three lowerings from 3 stop at 1.
		for (int i = 0; i < 3; i++) {
			((android.view.ViewGroup) count).getChildAt(0).performClick();
		}
		assertEquals(1, count.getValue());
		assertEquals("￥189.00", text(WeShopDetailPageView.getTotalPriceView(page)));
		// Text that is not a number is expected to be reset to 1 by the next click.
		MyRange.getInput(count).setText("x");
		((android.view.ViewGroup) count).getChildAt(0).performClick();
		assertEquals("1", MyRange.getInput(count).getText().toString());

		// Clicking the chosen colour again clears it: the size is free again, no sku is chosen and
		// the item's own price of 199.00 shows.
		colours[1].performClick();
		assertTrue(sizes[1].isEnabled());
		assertEquals(-1, WeShopDetailPageView.getSkuId(page));
		assertEquals("￥199.00", text(WeShopDetailPageView.getTotalPriceView(page)));
		sizes[1].performClick();
		// Size 1 in turn rules out colour 1; colour 0 with size 1 is sku 12, with two in stock.
		assertFalse(colours[1].isEnabled());
		colours[0].performClick();
		assertEquals(12, WeShopDetailPageView.getSkuId(page));
		assertEquals("库存2件", text(WeShopDetailPageView.getStockTextView(page)));
		// Clearing the size frees colour 1 and drops the sku again.
		sizes[1].performClick();
		assertTrue(colours[1].isEnabled());
		assertEquals(-1, WeShopDetailPageView.getSkuId(page));
	}

	@Test
	public void addingToTheCartRaisesTheBadgeAndTheServersCart() throws Exception {
		ApiClient.loginStr = "u1001";
		WeShopDetailPageView page = page(open(9));
		View add = page.findViewById(R.id.detail_add);
		add.performClick();
		// The first click on add only opens the panel; the second, with no sku chosen, is expected
		// to toast a choose-a-spec hint.
		TestApp.waitFor(() -> !WeShopDetailPageView.isSkuPanelHidden(page) && !WeShopDetailPageView.isAnimating(page));
		add.performClick();
		TestApp.waitFor(() -> "请选择规格".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// Colour 0 with size 0 is sku 11, the id the server's cart line must hold.
		WeShopDetailPageView.getFirstSkuViews(page)[0].performClick();
		WeShopDetailPageView.getSecondSkuViews(page)[0].performClick();
		MyRange.getInput(WeShopDetailPageView.getCountView(page)).setText("2");
		add.performClick();
		// The badge is expected to show the cart count once the server accepts the line.
		TestApp.waitFor(() -> "2".equals(text(WeShopDetailPageView.getCartCountView(page))));
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, WeShopDetailPageView.getCartCountView(page).getVisibility());
		JSONObject line = server.state.getJSONObject("carts").getJSONArray("1").getJSONObject(0);
		assertEquals(11, line.getLong("skuId"));
		assertEquals(2, line.getInt("num"));
		// Four is expected to be refused as more than the stock, so the server line must keep its
		// count of 2.
		MyRange.getInput(WeShopDetailPageView.getCountView(page)).setText("4");
		add.performClick();
		TestApp.waitFor(() -> "库存不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals(2, line.getInt("num"));

		server.stop();
		add.performClick();
		// With the server down, the add must fail with a toast of its own: the fourth, after the
		// spec hint, the added message and the stock refusal.
		TestApp.waitFor(() -> ShadowToast.shownToastCount() == 4);
		// Restarted so that tearDown has a running server to stop.
		server = TestApp.startServer();
	}

	@Test
	public void buyingAndTheOtherButtonsOpenTheirActions() throws Exception {
		BaseActivity screen = open(9);
		WeShopDetailPageView page = page(screen);
		View buy = page.findViewById(R.id.detail_buy);
		buy.performClick();
		TestApp.waitFor(() -> !WeShopDetailPageView.isSkuPanelHidden(page) && !WeShopDetailPageView.isAnimating(page));
		// The second click, with no login, is expected to start LoginActivity even though no sku
		// is chosen.
		buy.performClick();
		assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
		ApiClient.loginStr = "u1001";
		WeShopDetailPageView.getFirstSkuViews(page)[0].performClick();
		WeShopDetailPageView.getSecondSkuViews(page)[0].performClick();
		buy.performClick();
		// The order action carries the item, sku 11 and the default count of 1.
		ActionItem order = (ActionItem) started(screen).getSerializableExtra("ActionItem");
		assertEquals(230, order.type);
		assertEquals("?ItemID=1&SkuID=11&BuyCount=1", order.actionParam);

		// Each remaining button is expected to start its own action; started() drains the queue
		// between them, so each assertion sees only that button's start.
		page.findViewById(R.id.detail_consult).performClick();
		assertEquals(250, ((ActionItem) started(screen).getSerializableExtra("ActionItem")).type);
		page.findViewById(R.id.detail_filter).performClick();
		assertEquals("FilterType=3", ((ActionItem) started(screen).getSerializableExtra("ActionItem")).actionParam);
		page.findViewById(R.id.detail_share).performClick();
		assertEquals(ShareActivity.class.getName(), started(screen).getComponent().getClassName());
		page.findViewById(R.id.detail_cart).performClick();
		// The cart button opens a BaseActivity whose page is a WeShopCartView.
		assertTrue(next(screen).contentLayout.getChildAt(0) instanceof cn.ralrotra.client59.view.WeShopCartView);
	}

	@Test
	public void theFavouriteTurnsOnAndOffForTheSignedInUser() throws Exception {
		BaseActivity screen = open(9);
		WeShopDetailPageView page = page(screen);
		TextView favourite = (TextView) page.findViewById(R.id.detail_fav);
		// Without a login, the favourite button is expected to start LoginActivity.
		favourite.performClick();
		assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
		ApiClient.loginStr = "u1001";
		favourite.performClick();
		// Favouriting raises the seeded count from 1 to 2 and adds item 1 to user 1's list on the
		// server; a second click undoes both.
		TestApp.waitFor(() -> text(favourite).equals("已收藏(2)"));
		assertEquals(1, server.state.getJSONObject("favorites").getJSONArray("1").getLong(0));
		favourite.performClick();
		TestApp.waitFor(() -> text(favourite).equals("收藏(1)"));
		assertEquals(0, server.state.getJSONObject("favorites").getJSONArray("1").length());
	}

	@Test
	public void commentsAreRepliedToAndDeleted() throws Exception {
		ApiClient.loginStr = "u1001";
		BaseActivity screen = open(9);
		WeShopDetailPageView page = page(screen);
		ListView list = WeShopDetailPageView.getCommentListView(page);
		// The two seeded comments must be laid out as rows before their buttons can be clicked.
		TestApp.waitFor(() -> list.getChildCount() == 2);
		// Delete is expected to be hidden on the second comment's row.
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_delete).getVisibility());
		list.getChildAt(1).findViewById(R.id.iv_ht).performClick();
		assertEquals("&hpUid=2", ((ActionItem) started(screen).getSerializableExtra("ActionItem")).actionParam);
		// The reply button is expected to prefill the input with the commenter's name as a prefix,
		// after which the text is appended.
		list.getChildAt(1).findViewById(R.id.iv_iv).performClick();
		assertEquals("@bob:", WeShopDetailPageView.getCommentInput(page).getText().toString());
		WeShopDetailPageView.getCommentInput(page).append("谢谢");
		page.findViewById(R.id.detail_send).performClick();
		TestApp.waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == 3);
		JSONArray stored = server.state.getJSONArray("itemComments");
		assertEquals("@bob:谢谢", stored.getJSONObject(2).getString("content"));
		// A reply is stored as a third comment pointing at comment 1, and the input is cleared.
		assertEquals(1, stored.getJSONObject(2).getLong("replyCommentId"));
		assertEquals("", WeShopDetailPageView.getCommentInput(page).getText().toString());

		TestApp.waitFor(() -> list.getChildCount() == 3);
		// Deleting the first row asks for confirmation; after the positive button, the server and
		// the adapter are back to two comments.
		list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
		TestApp.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == 2);
		assertEquals(2, stored.length());

		// Logged out, the delete is expected to end in the log-in dialog and leave the comments as
		// they were.
		ApiClient.loginStr = "";
		list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
		TestApp.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> "请先登录".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(2, WeShopDetailPageView.getCommentAdapter(page).getCount());
	}

	@Test
	public void theCartShowsTheLinesBySellerAndTheirTotal() throws Exception {
		// Two cart lines for user 1: item 1 with sku 12 twice, and item 2 with no sku once.
		server.state.getJSONObject("carts").put("1", new JSONArray("[{itemId:'1',skuId:12,num:2},{itemId:'2',skuId:-1,num:1}]"));
		tap(10);
		// The cart cell without a login is expected to show the log-in dialog instead of opening.
		assertEquals("请先登录", shadowOf(TestApp.dialog()).getMessage().toString());
		ApiClient.loginStr = "u1001";
		BaseActivity screen = open(10);
		// The cart count sums quantities: 2 + 1 = 3.
		TestApp.waitFor(() -> MyApplication.shopCartCount == 3);
		String shown = TestApp.text(screen.contentLayout);
		assertTrue(shown, shown.contains("小美女装"));
		assertTrue(shown, shown.contains("碎花连衣裙\n红色 L  ￥209.00 × 2\n配饰小铺"));
		// The total is 209.00 × 2 = 418.00 plus item 2's price of 59.00, giving 477.00.
		assertTrue(shown, shown.contains("￥477.00"));
		// Saving is expected to open a fresh cart view.
		screen.findViewById(R.id.cart_save).performClick();
		assertTrue(next(screen).contentLayout.getChildAt(0) instanceof cn.ralrotra.client59.view.WeShopCartView);
	}
}
