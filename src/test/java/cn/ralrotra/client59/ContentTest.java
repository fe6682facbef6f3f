/*
 * Drives the content screens through a BaseActivity host started with an ActionItem extra, against
 * a StubServer whose JSON state the tests can edit. Each test starts the server before it and
 * stops it after. It builds the activity with Robolectric, then polls with TestApp.waitFor until
 * the asynchronous load has reached the views before asserting. Shared helpers build the intent,
 * start the host, read the last HTML handed to a WebView and wait for an article to finish. The
 * cast of the host's first content child shows which view each ActionItem type puts up: type 2 an
 * article, 12 a weibo page, 13 a person page and 14 a group holding a WebView.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import cn.ralrotra.client59.view.ContentShowView;
import cn.ralrotra.client59.view.PersonDetailPageView;
import cn.ralrotra.client59.view.WeiboDetailPageView;
import stubserver.StubServer;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LoadMoreItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	/**
	 * A new server per test; tests that change its state hold the state object's monitor while
	 * writing.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		// The login string is static, so it is reset here; otherwise a login set by one test would
		// carry into the tests after it.
		ApiClient.loginStr = "";
		server.stop();
	}

	/**
	 * The ActionItem goes in as a Serializable extra; only type and source id are set, and every
	 * other field keeps its default.
	 */
	private static Intent intent(int type, String sourceId) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.sourceId = sourceId;
		return new Intent().putExtra("ActionItem", item);
	}

	/**
	 * setClass retargets the given intent at BaseActivity in place, so intents captured from other
	 * screens can be replayed here. setup and visible take the activity through its start
	 * lifecycle and attach its window, so clicks and layout work.
	 */
	private static BaseActivity host(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class))
				.setup().visible().get();
	}

	/**
	 * Gives an empty string until the first loadDataWithBaseURL, so wait conditions can call
	 * contains before anything is loaded.
	 */
	private static String html(WebView web) {
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * A page counts as ready only once its closing body tag is in the loaded HTML and the view's
	 * loading flag is clear. Checking only one of them could catch a half-built page or a load
	 * still under way.
	 */
	private static ContentShowView article(BaseActivity activity) throws Exception {
		ContentShowView view = (ContentShowView) activity.contentLayout.getChildAt(0);
		TestApp.waitFor(() -> html(view.webView).contains("</body>") && !view.loading);
		return view;
	}

	/**
	 * The wait with a condition that already holds only gives work queued by the click a pass
	 * before the test reads its effects.
	 */
	private static void click(AlertDialog dialog, int which) throws Exception {
		dialog.getButton(which).performClick();
		TestApp.waitFor(() -> true);
	}

	@Test
	public void theHomeEntryShowsTheArticleAppendsItsNextPageAndALinkOpensItsFirstPage() throws Exception {
		// Cell 3 of the home grid opens the article the rest of this test reads.
		main home = Robolectric.buildActivity(main.class).setup().visible().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		TestApp.waitFor(() -> grid.getAdapter() != null);
		grid.getAdapter().getView(3, null, grid).performClick();
		// The home screen starts the article for a result; replaying that captured intent in a
		// host is how the test opens it.
		BaseActivity activity = host(shadowOf(home).getNextStartedActivityForResult().intent);
		ContentShowView view = article(activity);
		assertEquals("店铺公告", activity.titleText.getText().toString());
		String first = html(view.webView);
		assertTrue(first.contains("春季新品上架"));
		// Images are asked for at the screen width by half of it, so a 480-pixel screen would
		// request 480x240 under the images path.
		assertTrue(first.contains(server.url() + "/images/" + activity.screenWidth + "x" + activity.screenWidth / 2 + "/banner.png"));
		assertFalse(first.contains("营业时间"));

		// Scrolling down appends the next page to the same HTML instead of replacing it, so both
		// pages' text is present and CurrentPage becomes 2.
		view.webView.scrollTo(0, 100);
		TestApp.waitFor(() -> html(view.webView).contains("营业时间"));
		assertTrue(html(view.webView).contains("春季新品上架"));
		assertEquals(2, view.CurrentPage);
		// A further scroll leaves CurrentPage at 2, so no third page is appended.
		view.webView.scrollTo(0, 200);
		assertEquals(2, view.CurrentPage);

		// A content link with a fragment loads that page of another item in place of the appended
		// pages, and the page counter starts again at 1.
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "content:2#1");
		TestApp.waitFor(() -> html(view.webView).contains("十款春装") && !view.loading);
		assertFalse(html(view.webView).contains("营业时间"));
		assertEquals(1, view.CurrentPage);
	}

	@Test
	public void linksRefetchLaunchLoadInPlaceOrAskToDownload() throws Exception {
		BaseActivity activity = host(intent(2, "1"));
		ContentShowView view = article(activity);
		WebViewClient client = shadowOf(view.webView).getWebViewClient();
		// The download listener asks before leaving the app; the positive button hands the URL to
		// an ACTION_VIEW intent.
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://files.example.com/catalog.pdf", "", "", "application/pdf", 10);
		click(TestApp.dialog(), DialogInterface.BUTTON_POSITIVE);
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://files.example.com/catalog.pdf", download.getDataString());

		// Links of the action scheme return true, meaning the app handles them, and start a screen
		// for a result; action 1 leads to an ActionItem of type 13.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:1"));
		Intent person = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(13, ((ActionItem) person.getSerializableExtra("ActionItem")).type);

		// An ordinary http link returns false, which leaves the WebView to load it, and IsOrgURL
		// marks the view as showing an outside page.
		assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://news.example.com/about.html"));
		assertTrue(view.IsOrgURL);

		// The content link replaces the article and changes the toolbar title to the new item's.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "content:2#1"));
		TestApp.waitFor(() -> html(view.webView).contains("十款春装") && !view.loading);
		assertFalse(html(view.webView).contains("春季新品上架"));
		assertEquals("1", view.NavID);
		assertEquals("上新详情", activity.titleText.getText().toString());

		// Back and forward walk the screen's own history of items and reload each one; back at the
		// first item finishes the activity instead.
		activity.findViewById(R.id.content_back).performClick();
		TestApp.waitFor(() -> html(view.webView).contains("春季新品上架") && !view.loading);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.content_forward).performClick();
		TestApp.waitFor(() -> html(view.webView).contains("十款春装") && !view.loading);
		activity.findViewById(R.id.content_back).performClick();
		TestApp.waitFor(() -> html(view.webView).contains("春季新品上架") && !view.loading);
		activity.findViewById(R.id.content_back).performClick();
		assertTrue(activity.isFinishing());

	}

	@Test
	public void menuChangesAreKeptAndReloadTheArticle() throws Exception {
		BaseActivity activity = host(intent(2, "1"));
		ContentShowView view = article(activity);
		// The toolbar menu is a PopupMenu, and its items are reached by ids 1, 3, 4 and 5.
		activity.findViewById(R.id.content_toolbar_menu).performClick();
		Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
		assertEquals(activity.getString(R.string.menu_optimize_0), menu.findItem(4).getTitle().toString());

		// Item 4 toggles optimizing. It stores NoOptimize as 1 in the htmlshow preferences and
		// reloads with the unsized image path. Its title then flips to the other label, so a
		// second press undoes it.
		menu.performIdentifierAction(4, 0);
		TestApp.waitFor(() -> html(view.webView).contains("src=\"" + server.url() + "/images/banner.png"));
		assertEquals(1, activity.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));
		assertEquals(activity.getString(R.string.menu_optimize_1), menu.findItem(4).getTitle().toString());

		// Items 3 and 5 each reload the article with extra CSS: one sets the background colour and
		// the other hides images.
		menu.performIdentifierAction(3, 0);
		TestApp.waitFor(() -> html(view.webView).contains("background:#000000"));
		menu.performIdentifierAction(5, 0);
		TestApp.waitFor(() -> html(view.webView).contains("img{display:none}"));

		// Item 1 opens the article's web address in an outside viewer.
		menu.performIdentifierAction(1, 0);
		assertEquals("http://news.example.com/notice/1.html", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void theWeiboListLoadsMoreAndAFailureOffersItsActions() throws Exception {
		BaseActivity activity = host(intent(12, "1"));
		WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
		ListView list = WeiboDetailPageView.getListView(view);
		// The list starts with three rows, the last a LoadMoreItem standing in for the rest.
		TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertTrue(html((WebView) activity.findViewById(R.id.weibo_web)).contains("春装到货啦"));
		assertTrue(list.getAdapter().getItem(2) instanceof LoadMoreItem);

		// Clicking the load-more row replaces it with the next page's row, so the count stays 3
		// and the first list's page becomes 2.
		list.performItemClick(null, 2, 2);
		TestApp.waitFor(() -> list.getAdapter().getCount() == 3 && !(list.getAdapter().getItem(2) instanceof LoadMoreItem));
		assertTrue(TestApp.text(list.getAdapter().getView(2, null, list)).contains("有的，欢迎咨询"));
		assertEquals(2, WeiboDetailPageView.getFirstListPage(view));

		// The second tab switches the list onto its own adapter, while the first adapter keeps its
		// three rows instead of being cleared.
		activity.findViewById(R.id.weibo_second_tab).performClick();
		TestApp.waitFor(() -> list.getAdapter().getCount() == 3 && list.getAdapter() == WeiboDetailPageView.getSecondAdapter(view));
		assertEquals(3, WeiboDetailPageView.getFirstAdapter(view).getCount());

		// A source the server lacks brings up a dialog listing a fallback item, retry and cancel;
		// choosing the first item starts an ActionItem of type 2.
		BaseActivity missing = host(intent(12, "9"));
		AlertDialog failure = TestApp.dialog();
		assertEquals("[店铺公告, 重试, 取消]", java.util.Arrays.toString(shadowOf(failure).getItems()));
		shadowOf(failure).clickOnItem(0);
		assertEquals(2, ((ActionItem) shadowOf(missing).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void thePersonPageShowsTheHeaderRowsAndMore() throws Exception {
		// The login is set for this test only, and tearDown resets it.
		ApiClient.loginStr = "u1001";
		BaseActivity activity = host(intent(13, "1"));
		PersonDetailPageView view = (PersonDetailPageView) activity.contentLayout.getChildAt(0);
		ListView rows = PersonDetailPageView.getItemListView(view);
		TestApp.waitFor(() -> rows.getAdapter() != null);
		String header = TestApp.text(PersonDetailPageView.getHeaderLayout(view));
		// The header text runs in layout order: name, intro and city, then the counts with their
		// labels, then the two buttons.
		assertTrue(header, header.contains("店长小美\n专注女装十年\n杭州\n3\n文章\n1\n粉丝\n12\n关注\nTA的微博\n分享\n"));
		// getCreatedFromResId shows which drawable resource the favourite view's background was
		// built from.
		assertEquals(R.drawable.shape_person_star, shadowOf(PersonDetailPageView.getFavoriteView(view).getBackground()).getCreatedFromResId());
		assertEquals(2, rows.getAdapter().getCount());

		// An image row hides its link area, and tapping its image opens the popup with the image's
		// path as SourceID.
		View imageRow = rows.getAdapter().getView(0, null, rows);
		assertEquals(View.GONE, imageRow.findViewById(R.id.person_link_layout).getVisibility());
		imageRow.findViewById(R.id.person_image).performClick();
		Intent popup = shadowOf(activity).getNextStartedActivity();
		assertEquals("cn.ralrotra.client59.ImageViewDialogActivity", popup.getComponent().getClassName());
		assertEquals("/images/dress.png", popup.getStringExtra("SourceID"));
		// A link row shows author, text, link title and summary, likes, comments and date, and a
		// tap on it opens the linked item.
		View linkRow = rows.getAdapter().getView(1, null, rows);
		assertEquals("店长小美\n推荐一篇穿搭文章\n春季穿搭\n五个小技巧\n赞 8\n  评论 3\n2月28日\n", TestApp.text(linkRow));
		linkRow.performClick();
		assertEquals("2", ((ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).sourceId);

		// More opens the same page type in a new host, which lists a single row and hides its own
		// More button.
		PersonDetailPageView.getMoreButton(view).performClick();
		BaseActivity more = host(shadowOf(activity).getNextStartedActivityForResult().intent);
		ListView moreRows = PersonDetailPageView.getItemListView((PersonDetailPageView) more.contentLayout.getChildAt(0));
		TestApp.waitFor(() -> moreRows.getAdapter() != null);
		assertEquals(1, moreRows.getAdapter().getCount());
		assertEquals(View.GONE, more.findViewById(R.id.person_more).getVisibility());
	}

	@Test
	public void returningToAPageReloadsIt() throws Exception {
		// Built with a controller rather than host, so the lifecycle can be driven step by step.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class,
				intent(13, "1").setClass(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class)).setup();
		View count = controller.get().findViewById(R.id.person_center_count);
		TestApp.waitFor(() -> TestApp.text(count).equals("1\n"));
		// The fan list is changed under the state's lock, and the count is then expected to follow
		// without a new activity.
		synchronized (server.state) {
			server.state.getJSONObject("persons").getJSONObject("1").getJSONArray("fans").put("u1002");
		}
		// Leaving and returning through pause, stop, restart, start and resume fetches the person
		// again, so the count shows the added fan.
		controller.pause().stop().restart().start().resume();
		TestApp.waitFor(() -> TestApp.text(count).equals("2\n"));
	}

	@Test
	public void aCommodityErrorOffersRetryAndCancel() throws Exception {
		// Commodity 9 is missing at first, so the host shows an error dialog.
		BaseActivity activity = host(intent(14, "9"));
		AlertDialog error = TestApp.dialog();
		// The commodity is added before retrying, so the positive button's reload finds it; the
		// price comes back with a yuan sign in front.
		synchronized (server.state) {
			server.state.getJSONObject("commodities").put("9", new JSONObject("{\"name\":\"针织开衫\",\"price\":\"159.00\",\"image\":\"cardigan.png\",\"description\":\"羊毛混纺\"}"));
		}
		click(error, DialogInterface.BUTTON_POSITIVE);
		WebView web = (WebView) ((android.view.ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(0);
		TestApp.waitFor(() -> html(web).contains("针织开衫"));
		assertTrue(html(web).contains("￥159.00"));

		// Resetting ShadowAlertDialog drops the first dialog, so the next lookup finds the one the
		// second host shows.
		ShadowAlertDialog.reset();
		BaseActivity other = host(intent(14, "8"));
		// Cancel on the error dialog finishes the host.
		click(TestApp.dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(other.isFinishing());
	}

	@Test
	public void aShareIsRecordedAndOpensTheFormOrShowsTheRefusal() throws Exception {
		BaseActivity page = host(intent(2, "1"));
		ContentShowView view = article(page);
		// action 3 starts ShareActivity, which is then built from the captured intent.
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "action:3");
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
		// The share screen's content root is the grid itself, and it offers four targets.
		GridView cells = (GridView) ((android.view.ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(4, cells.getAdapter().getCount());

		// Target 0 needs an app that is not installed here, so it only shows that message.
		cells.performItemClick(null, 0, 0);
		assertEquals(share.getString(R.string.share_error_weicht_not_install), shadowOf(TestApp.dialog()).getMessage().toString());

		// Without a login, target 2 ends with the server's refusal message; the loading dialog is
		// closed and nothing is stored.
		cells.performItemClick(null, 2, 2);
		TestApp.waitFor(() -> "请先登录再分享".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertFalse(ShareActivity.getLoadingDialog(share).isShowing());
		assertEquals(0, server.state.getJSONArray("shares").length());

		// With a login, the share is recorded on the server, and the screen finishes and starts
		// the form with action type 3 and the server's reply.
		ApiClient.loginStr = "u1001";
		cells.performItemClick(null, 2, 2);
		TestApp.waitFor(() -> share.isFinishing());
		Intent form = shadowOf(share).getNextStartedActivity();
		assertEquals(3, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		assertEquals(3, form.getIntExtra("ShareType", 0));
		assertTrue(((ActionInfo) form.getSerializableExtra("ApiFormShowList")).statusInfo.success);
		// The recorded share holds the user, source id, title, share type and description of the
		// article.
		JSONObject recorded = server.state.getJSONArray("shares").getJSONObject(0);
		assertEquals("alice 1 店铺公告 3 春季新品上架，全场九折", recorded.getString("user") + " " + recorded.getString("sourceId") + " "
				+ recorded.getString("title") + " " + recorded.getString("sharetype") + " " + recorded.getString("description"));
	}
}
