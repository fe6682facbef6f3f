/*
 * Robolectric tests for the shop's comment lists, evaluations with photo uploads, message history
 * and form attachments, each run against a new test server and a home activity built in setUp.
 * Screens open the way a user reaches them: a home grid cell or ActivityLauncher starts an intent,
 * next() builds the BaseActivity it names, and hosted() returns the view inside it. Tests seed or
 * change server.state directly to make extra pages, refusals and missing records, then check both
 * the hosted view's data through static accessors and the JSON the server stored. Activity results
 * are handed back by hand with receiveResult, because separately built activities do not deliver
 * them on their own.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client59.view.ActionView;
import cn.ralrotra.client59.view.WeShopAlbumCoverView;
import cn.ralrotra.client59.view.WeShopCommentListView;
import cn.ralrotra.client59.view.WeShopDetailPageView;
import cn.ralrotra.client59.view.WeShopEvaluationView;
import cn.ralrotra.client59.view.WeShopMessageHistroyListView;
import stubserver.StubServer;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.CommentItem;
import unnamed.CommentResult;
import unnamed.JsonNode;
import unnamed.MessageItem;
import unnamed.UploadItem;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
	private StubServer server;
	/**
	 * Built in setUp so that openCell and ActivityLauncher have an activity to start screens from.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		home = Robolectric.buildActivity(main.class).setup().visible().get();
	}

	@After
	public void tearDown() {
		// Several tests log in by setting the static login string directly, so it is cleared here
		// rather than in each test.
		ApiClient.loginStr = "";
		server.stop();
	}

	/**
	 * The screen that the home grid's cell opens.
	 */
	private BaseActivity openCell(int cell) throws Exception {
		return next(TestApp.tapHome(cell));
	}

	/**
	 * The screen that the activity started for a result.
	 */
	private static BaseActivity next(Activity from) throws Exception {
		// Builds the BaseActivity named by the intent that the given activity started, through
		// creation to a visible window.
		return Robolectric.buildActivity(BaseActivity.class, TestApp.nextStarted(from)).setup().visible().get();
	}

	private static <T> T hosted(BaseActivity screen) {
		// The cast targets whatever type the caller assigns to, so a wrong type fails at the
		// caller's assignment, not here.
		return (T) screen.contentLayout.getChildAt(0);
	}

	/**
	 * The message of the dialog that shows, which then closes.
	 */
	private static String message() throws Exception {
		AlertDialog dialog = TestApp.dialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	private static ArrayList<CommentItem> comments(WeShopCommentListView list, int count) throws Exception {
		// Waits for both the loaded comments to reach the count and the adapter to be set, since
		// either can come first.
		TestApp.waitFor(() -> WeShopCommentListView.getComments(list).size() == count && WeShopCommentListView.getListView(list).getAdapter() != null);
		return WeShopCommentListView.getComments(list);
	}

	private static View row(WeShopCommentListView list, int position) {
		// Builds a fresh row from the adapter; asking for the last loaded position is what makes
		// the list fetch its next page, as the first test relies on.
		return WeShopCommentListView.getListView(list).getAdapter().getView(position, null, WeShopCommentListView.getListView(list));
	}

	@Test
	public void itemCommentsComeTwentyAPageNewestFirstThenTheNextPage() throws Exception {
		JSONArray all = server.state.getJSONArray("itemComments");
		// Adds comments 3 to 23 on item 1, twenty-one of them; with the two already stored that
		// makes 23, more than one page of 20 holds.
		for (int i = 3; i <= 23; i++) {
			all.put(new JSONObject().put("commentId", i).put("itemId", 1).put("uid", 2).put("content", "评论" + i).put("time", "03-03 10:00"));
		}
		BaseActivity screen = openCell(11);
		WeShopCommentListView list = hosted(screen);
		ArrayList<CommentItem> shown = comments(list, 20);
		// Newest first: the highest id added comes first.
		assertEquals("评论23", shown.get(0).content);
		assertFalse(WeShopCommentListView.getListView(list).lastPage);
		// Item comments show a reply button and no order block.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgReply).getVisibility());
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.order_layout).getVisibility());
		row(list, 0).findViewById(R.id.imgUser).performClick();
		assertEquals("&hpUid=2", ((ActionItem) TestApp.nextStarted(screen).getSerializableExtra("ActionItem")).actionParam);

		// Building row 19, the last of page one, fetches page 2 with the remaining 3 comments, 23
		// in all, and that page is the last.
		row(list, 19);
		comments(list, 23);
		// shown is the same list object the view keeps appending to, so after the wait it holds
		// all 23, and index 22 is the oldest stored comment.
		assertEquals("面料很舒服", shown.get(22).content);
		assertTrue(WeShopCommentListView.getListView(list).lastPage);
		assertEquals(2, WeShopCommentListView.getPage(list));
	}

	@Test
	public void aPostedReplyComesFirstAndARefusalShowsItsMessage() throws Exception {
		// The server's sessions map this login string to user 1.
		ApiClient.loginStr = "u1001";
		WeShopCommentListView list = hosted(openCell(11));
		comments(list, 2);
		// Tapping reply prefills the input with the other writer's name as an @name: prefix, which
		// is sent along with the typed text.
		row(list, 1).findViewById(R.id.imgReply).performClick();
		EditText input = WeShopCommentListView.getCommentInput(list);
		assertEquals("@bob:", input.getText().toString());
		input.append("有大码");
		list.findViewById(R.id.comment_send).performClick();
		ArrayList<CommentItem> shown = comments(list, 3);
		assertEquals("@bob:有大码", shown.get(0).content);
		assertEquals("alice", shown.get(0).nickname);
		assertEquals("", input.getText().toString());
		JSONArray stored = server.state.getJSONArray("itemComments");
		// The stored reply records the id of the comment it answered, here 1.
		assertEquals(1, stored.getJSONObject(stored.length() - 1).getLong("replyCommentId"));

		// Removing item 1 from the server makes both a new comment and a refresh fail with a
		// message dialog, while the list keeps its three rows.
		Object item = server.state.getJSONObject("shopItems").remove("1");
		input.setText("还有货吗");
		list.findViewById(R.id.comment_send).performClick();
		assertEquals("商品不存在", message());
		assertEquals(3, WeShopCommentListView.getComments(list).size());

		list.refresh();
		assertEquals("商品不存在", message());
		// Restoring the item and storing comment 9 makes the next refresh show it first.
		server.state.getJSONObject("shopItems").put("1", item);
		stored.put(new JSONObject().put("commentId", 9).put("itemId", 1).put("uid", 2).put("content", "有的").put("time", ""));
		list.refresh();
		assertEquals("有的", comments(list, 4).get(0).content);
	}

	@Test
	public void theOwnCommentsActionDeletesItAndARefusalShowsItsMessage() throws Exception {
		ApiClient.loginStr = "u1001";
		WeShopCommentListView list = hosted(openCell(11));
		comments(list, 2);
		// The delete control shows only on the user's own comment: hidden on row 1, used on row 0.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.has_deleted).getVisibility());
		row(list, 0).findViewById(R.id.has_deleted).performClick();
		TestApp.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("面料很舒服", comments(list, 1).get(0).content);
		assertEquals(1, server.state.getJSONArray("itemComments").length());

		server.state.getJSONArray("itemComments").put(new JSONObject().put("commentId", 5).put("itemId", 1).put("uid", 1).put("content", "再来一条").put("time", ""));
		list.refresh();
		comments(list, 2);
		// With no login string the delete is refused with a message, and both rows stay.
		ApiClient.loginStr = "";
		row(list, 0).findViewById(R.id.has_deleted).performClick();
		TestApp.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("请先登录", message());
		assertEquals(2, WeShopCommentListView.getComments(list).size());
	}

	@Test
	public void twoOwnCommentsDeletedOneAfterTheOtherBothLeaveTheItemPage() throws Exception {
		ApiClient.loginStr = "u1001";
		// Makes the first stored comment the user's too, so both comments on the item page carry a
		// delete control.
		server.state.getJSONArray("itemComments").getJSONObject(0).put("uid", 1);
		WeShopDetailPageView page = hosted(openCell(9));
		ListView list = WeShopDetailPageView.getCommentListView(page);
		TestApp.waitFor(() -> list.getChildCount() == 2);
		// Held before the first delete, so the second tap reaches this row's control whatever the
		// list redraws in between.
		View last = list.getChildAt(1).findViewById(R.id.tv_delete);
		list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
		TestApp.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The second delete is tapped while the first may still be in flight; its dialog is
		// confirmed only once the count reaches 1, and both removals must take effect on the page
		// and the server.
		last.performClick();
		AlertDialog confirm = TestApp.dialog();
		TestApp.waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == 1);
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == 0);
		assertEquals(View.VISIBLE, WeShopDetailPageView.getEmptyTextView(page).getVisibility());
		assertEquals(0, server.state.getJSONArray("itemComments").length());
	}

	/**
	 * A photo file in the device's camera folder.
	 */
	private static File photo(String name) throws Exception {
		// Writes a real 8×8 image under DCIM/Camera so the album picker finds it and an upload has
		// bytes to send.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/**
	 * Opens the evaluation of the action, taps its album's cover and the first photo there and
	 * returns the evaluation's screen.
	 */
	private BaseActivity evaluateWithPhoto(ActionItem action) throws Exception {
		ActivityLauncher.launch(home, action, null);
		BaseActivity screen = next(home);
		WeShopEvaluationView evaluation = hosted(screen);
		evaluation.findViewById(R.id.evaluation_photo).performClick();
		Intent pick = TestApp.nextStarted(screen);
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().visible().get();
		WeShopAlbumCoverView photos = hosted(picker);
		View cover = photos.getAdapter().getView(0, null, photos);
		// The album cover's title carries the folder name and its photo count, 1 after a single
		// photo.
		assertEquals("Camera(1)", ((TextView) cover.findViewById(R.id.album_title)).getText().toString());
		cover.performClick();
		// Picking photo 0 finishes the picker immediately; its result is then handed to the
		// evaluation screen by hand.
		photos.performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return screen;
	}

	/**
	 * The live threads of the pools that name their threads by default.
	 */
	private static long poolThreads() {
		// Executors' default thread factory names its threads pool-N-thread-M, so this count rises
		// whenever uploads start a new pool.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
	}

	private static UploadItem firstPic(WeShopEvaluationView evaluation) {
		return (UploadItem) WeShopEvaluationView.getSelectedPics(evaluation).get(0);
	}

	@Test
	public void anOrdersEvaluationUploadsItsPhotoAndFinishesTheOrder() throws Exception {
		ApiClient.loginStr = "u1001";
		File picked = photo("a.png");
		ActionItem action = new ActionItem();
		action.type = ActivityLauncher.TYPE_EVALUATION;
		// itemid and OID name the item and the order being evaluated.
		action.actionParam = "&itemid=2&OID=1002";
		BaseActivity screen = evaluateWithPhoto(action);
		WeShopEvaluationView evaluation = hosted(screen);
		assertEquals(picked.getPath(), firstPic(evaluation).source);
		// One photo gives two grid cells, the photo and the add cell at the end, and hides the
		// single-photo view.
		assertEquals(2, WeShopEvaluationView.getPhotoGrid(evaluation).getCount());
		assertEquals(View.GONE, WeShopEvaluationView.getSinglePhotoView(evaluation).getVisibility());
		// The upload runs in the background; progress 100 marks it done, after which the server
		// holds its size and uploader.
		TestApp.waitFor(() -> firstPic(evaluation).progress == 100);
		assertEquals(1, server.state.getJSONArray("uploads").getJSONObject(0).getLong("uid"));
		assertTrue(server.state.getJSONArray("uploads").getJSONObject(0).getInt("size") > 0);

		WeShopEvaluationView.getMessageInput(evaluation).setText("很合身");
		// The counter shows the characters left: three typed, 137 remaining, so the limit is 140.
		assertEquals("还可以输入137字", WeShopEvaluationView.getCountView(evaluation).getText().toString());
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		TestApp.waitFor(() -> screen.isFinishing());
		// 60235 is the result code a finished order evaluation returns.
		assertEquals(60235, shadowOf(screen).getResultCode());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		JSONObject stored = server.state.getJSONArray("orderComments").getJSONObject(1);
		assertEquals(6, server.state.getJSONArray("orders").getJSONObject(1).getInt("state"));
		// The stored picture is the server's path for the first upload, not the local file path.
		assertEquals("1002 2 很合身 /images/uploads/1.jpg", stored.getLong("orderId") + " " + stored.getLong("itemId") + " " + stored.getString("content")
				+ " " + stored.getJSONArray("pictures").getString(0));

		// A second evaluation of the same order goes through the upload normally and is refused
		// only when submitted.
		BaseActivity again = evaluateWithPhoto(action);
		WeShopEvaluationView second = hosted(again);
		TestApp.waitFor(() -> firstPic(second).progress == 100);
		long threads = 0;
		for (int i = 0; i < 4; i++) {
			// Counting starts after the first replacement, once any pool the uploads need already
			// exists; the three later rounds must add no threads.
			if (i == 1) {
				threads = poolThreads();
			}
			GridView grid = WeShopEvaluationView.getPhotoGrid(second);
			grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.ivAdd).performClick();
			ArrayList<UploadItem> pics = new ArrayList<UploadItem>();
			pics.add(new UploadItem(1, photo("c" + i + ".png").getPath()));
			pics.add(new UploadItem(3, ""));
			// The picker's result is built by hand as a list of two UploadItems, whichever picture
			// comes first being the one waited on.
			shadowOf(again).receiveResult(TestApp.nextStarted(again), WeShopAlbumCoverView.RESULT_PICKED, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
			TestApp.waitFor(() -> firstPic(second).progress == 100);
		}
		assertEquals(threads, poolThreads());
		second.findViewById(R.id.evaluation_submit).performClick();
		// The order is already evaluated, so the submit ends in a message dialog.
		assertEquals("该订单已评价", message());
	}

	@Test
	public void aFailedUploadShowsItsRetryAndBlocksTheSubmitUntilTheRetryGoesThrough() throws Exception {
		// No login string is set here, so the first upload fails.
		photo("b.png");
		ActionItem action = new ActionItem();
		action.type = ActivityLauncher.TYPE_EVALUATION;
		action.actionParam = "&itemid=2&OID=1002";
		WeShopEvaluationView evaluation = hosted(evaluateWithPhoto(action));
		TestApp.waitFor(() -> firstPic(evaluation).failed == 1);
		GridView grid = WeShopEvaluationView.getPhotoGrid(evaluation);
		View cell = grid.getAdapter().getView(0, null, grid);
		// A failed cell shows its undo control and 0% as its upload state.
		assertEquals(View.VISIBLE, cell.findViewById(R.id.undo).getVisibility());
		assertEquals("0%", ((TextView) cell.findViewById(R.id.tvUploadState)).getText().toString());
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		assertEquals("图片还没有上传完", ShadowToast.getTextOfLatestToast());
		// Submitting is blocked on the screen itself: no upload result exists yet.
		assertTrue(WeShopEvaluationView.getUploadResults(evaluation).isEmpty());

		ApiClient.loginStr = "u1001";
		// Retrying once logged in uploads the same picture and clears the failure.
		cell.findViewById(R.id.undo).performClick();
		TestApp.waitFor(() -> firstPic(evaluation).progress == 100 && firstPic(evaluation).failed == 0);
		assertEquals(1, WeShopEvaluationView.getUploadResults(evaluation).size());
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast().equals("提交成功"));
		// With a photo and no typed text, the stored content is a fixed default rather than empty
		// text.
		assertEquals("晒图", server.state.getJSONArray("orderComments").getJSONObject(1).getString("content"));
	}

	@Test
	public void orderCommentsShowTheirOrderAndReloadAfterAFollowUpEvaluation() throws Exception {
		ApiClient.loginStr = "u1001";
		// Cell 12 opens the user's order comments.
		BaseActivity screen = openCell(12);
		WeShopCommentListView list = hosted(screen);
		assertEquals("质量很好，发货也快", comments(list, 1).get(0).content);
		View first = row(list, 0);
		assertEquals("订单号 1", ((TextView) first.findViewById(R.id.order_number)).getText().toString());
		// Order comments hide both the reply button and the comment input.
		assertEquals(View.GONE, first.findViewById(R.id.imgReply).getVisibility());
		assertEquals(View.GONE, WeShopCommentListView.getCommentInput(list).getVisibility());
		first.findViewById(R.id.order_layout).performClick();
		ActionItem order = (ActionItem) TestApp.nextStarted(screen).getSerializableExtra("ActionItem");
		// The order block opens an action of type 222 for that order.
		assertEquals("222 OID=1", order.type + " " + order.actionParam);

		// On this list the send button opens a follow-up evaluation instead of sending a comment.
		list.findViewById(R.id.comment_send).performClick();
		Intent opened = TestApp.nextStarted(screen);
		BaseActivity evaluationScreen = Robolectric.buildActivity(BaseActivity.class, opened).setup().visible().get();
		WeShopEvaluationView evaluation = hosted(evaluationScreen);
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		// An evaluation with neither text nor photo is refused with a message.
		assertEquals("请输入评价内容", message());
		WeShopEvaluationView.getMessageInput(evaluation).setText("穿了一周，很好");
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		TestApp.waitFor(() -> evaluationScreen.isFinishing());
		assertEquals(222, shadowOf(evaluationScreen).getResultCode());
		// Kept so the loop below can tell when the view has replaced its result.
		CommentResult shown = WeShopCommentListView.getCommentResult(list);
		shadowOf(screen).receiveResult(opened, 222, null);
		// The reload runs in the background, so this polls up to 1000 times at 10 ms, about 10
		// seconds, for a new CommentResult object.
		for (int i = 0; i < 1000 && WeShopCommentListView.getCommentResult(list) == shown; i++) {
			Thread.sleep(10);
		}
		// The new result can arrive before its comments are added; comments(list, 2) then waits
		// for the follow-up, which comes first with level 2.
		assertEquals(1, WeShopCommentListView.getComments(list).size());
		assertEquals("穿了一周，很好", comments(list, 2).get(0).content);
		assertEquals(2, comments(list, 2).get(0).level);

		ApiClient.loginStr = "u1002";
		// A second user registered in the server's sessions, whose evaluation of this item is
		// refused with a message.
		server.state.getJSONObject("sessions").put("u1002", 2);
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		assertEquals("您还没有购买过该商品", message());
	}

	@Test
	public void theConsultButtonShowsTheHistoryPageByPageAndASentMessageIsAppended() throws Exception {
		ApiClient.loginStr = "u1001";
		JSONArray messages = server.state.getJSONArray("messages");
		for (int i = 0; i < 12; i++) {
			// Twelve messages between user 1 and seller 1, alternating sender, four an hour at
			// ten-minute steps: message 5 gets hour 10 and minute 10.
			messages.put(new JSONObject().put("uid", 1).put("seller", "1").put("fromUser", i % 2 == 0).put("content", "消息" + i)
					.put("time", String.format("2026-03-02 %02d:%02d:00", 9 + i / 4, i % 4 * 10)));
		}
		BaseActivity detail = openCell(9);
		WeShopDetailPageView page = hosted(detail);
		page.findViewById(R.id.detail_consult).performClick();
		WeShopMessageHistroyListView history = hosted(next(detail));
		ArrayList shown = WeShopMessageHistroyListView.getMessages(history);
		// The first page holds the newest ten, so with the two the server already had it starts at
		// message 2.
		TestApp.waitFor(() -> shown.size() == 10);
		assertEquals("消息2", ((MessageItem) shown.get(0)).content);
		ListView rows = WeShopMessageHistroyListView.getListView(history);
		// Scrolling to the top loads the older page; the main looper is advanced 20 ms on each
		// poll so that delayed main-thread work runs.
		rows.setSelection(0);
		TestApp.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return shown.size() == 14;
		});
		// Fourteen messages in two pages; the older page starts with a message the server already
		// held.
		assertEquals(2, WeShopMessageHistroyListView.getPageIndex(history));
		assertEquals("这条裙子有现货吗？", ((MessageItem) shown.get(0)).content);
		// Row 13 is message 11, which came from the seller (odd index), so the seller's name
		// prefixes it.
		assertEquals("小美女装：消息11", TestApp.text(WeShopMessageHistroyListView.getListView(history).getAdapter().getView(13, null, null)).trim());
		// Index 2 is message 0 and keeps its time, while index 3, message 1 ten minutes later, has
		// its time blanked.
		assertEquals("2026-03-02 09:00:00", ((MessageItem) shown.get(2)).time);
		assertEquals("", ((MessageItem) shown.get(3)).time);

		WeShopMessageHistroyListView.getMessageInput(history).setMessage("在吗");
		// Sending appends the message as row 15 with the user's name as sender, clears the input
		// and stores it on the server.
		history.findViewById(R.id.message_send).performClick();
		TestApp.waitFor(() -> shown.size() == 15);
		assertEquals("alice 在吗", ((MessageItem) shown.get(14)).sender + " " + ((MessageItem) shown.get(14)).content);
		assertEquals("", WeShopMessageHistroyListView.getMessageInput(history).getMessage());
		assertEquals("在吗", messages.getJSONObject(messages.length() - 1).getString("content"));

		ActionItem unknown = new ActionItem();
		// A messages action addressed to an unknown seller id, 9, ends in a message dialog.
		unknown.type = ActivityLauncher.TYPE_MESSAGES;
		unknown.actionParam = "&toUID=9";
		ActivityLauncher.launch(home, unknown, null);
		next(home);
		assertEquals("卖家不存在", message());
	}

	/**
	 * The device's media scanner, which the platform asks about a camera photo's file: it knows
	 * no file, so the photo keeps its file address.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Answers every method call with an empty bundle.
			return new Bundle();
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void theFormsCameraNeedsStorageAndItsFileAndPhotoCanBeRemoved() throws Exception {
		// The form's info has type 221 and sourceId 1; type 221 is what the OK button launches at
		// the end.
		ActionInfo info = new ActionInfo(new JsonNode(new JSONObject().put("data", new JSONObject().put("type", 221).put("sourceId", "1"))));
		ActionItem form = new ActionItem();
		form.actionType = ActivityLauncher.TYPE_FORM;
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class,
				new Intent(home, BaseActivity.class).putExtra("ActionItem", form).putExtra("ApiFormShowList", info)).setup().visible().get();
		ActionView view = hosted(screen);
		view.findViewById(R.id.form_camera).performClick();
		// External storage starts out not mounted, so the camera is refused with the storage
		// message followed by the state, removed.
		assertEquals(screen.getString(R.string.sdcardcannotaccess) + "removed", message());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers the scanner under the media store's authority so the platform's lookup of the
		// photo has a provider to ask.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		view.findViewById(R.id.form_camera).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The camera's output file already exists before the camera runs, in the app's external
		// files folder.
		File shot = new File(Environment.getExternalStorageDirectory(), "Android/data/" + screen.getPackageName() + "/files/camera.jpg");
		assertTrue(shot.exists());
		// Writes an image into it as a camera would, then reports RESULT_OK.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", shot);
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		View panel = ActionView.getPhotoHolder(view).previewPanel;
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Removing the photo hides the preview panel again.
		view.findViewById(R.id.form_remove).performClick();
		assertEquals(View.GONE, panel.getVisibility());

		view.findViewById(R.id.form_attach).performClick();
		Intent files = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(FileListActivity.class.getName(), files.getComponent().getClassName());
		// The file list's result carries a file URI; the attachment shows its file name and hides
		// the attach button.
		shadowOf(screen).receiveResult(files, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
		TextView attachment = (TextView) ActionView.getAttachmentView(view);
		assertEquals("camera.jpg", attachment.getText().toString());
		assertEquals(View.GONE, ActionView.getAttachButton(view).getVisibility());
		// Tapping the attachment removes it and brings the attach button back.
		attachment.performClick();
		assertEquals(View.VISIBLE, ActionView.getAttachButton(view).getVisibility());
		assertEquals(View.GONE, attachment.getVisibility());

		view.findViewById(R.id.form_ok).performClick();
		// OK starts the action of type 221 that the form's info named.
		assertEquals(221, ((ActionItem) TestApp.nextStarted(screen).getSerializableExtra("ActionItem")).type);
	}
}
