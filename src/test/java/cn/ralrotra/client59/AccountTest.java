/*
 * Robolectric tests that drive the account screens by clicking real views against a local test
 * server started for each test. A test starts an activity, fills fields, clicks, waits with
 * TestApp.waitFor for the background request to land, and then checks both the screen (toasts,
 * dialogs, result codes, started intents) and the server's stored users through AccountPages.
 * asked() records every address the app requests, which lets tests prove a password never travels
 * in an address. setUp clears the static session state so each test begins logged out, and
 * tearDown removes the recording cookie handler and stops the server.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.CookieHandler;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client59.component.AlertDialogActivity;
import cn.ralrotra.client59.view.WeShopLoginView;
import cn.ralrotra.client59.view.WeShopPersonalCenterView;
import stubserver.AccountPages;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Replaced for every test; logOutFromTheOptions stops it and starts another, so code must read
	 * this field rather than keep an earlier value.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		// ApiClient.loginStr and MyApplication.userId are static and would otherwise carry one
		// test's session into the next within the same JVM.
		ApiClient.loginStr = "";
		MyApplication.userId = 0;
	}

	@After
	public void tearDown() {
		// The handler set by asked() is process-wide; left in place it would keep recording into a
		// list no later test reads.
		CookieHandler.setDefault(null);
		server.stop();
	}

	/**
	 * The addresses the app asks from now on (the JDK's HTTP client shows each to the cookie handler).
	 */
	private static List<URI> asked() {
		// Copy-on-write, because requests add to it on background threads while the test thread
		// reads it.
		List<URI> asked = new CopyOnWriteArrayList<URI>();
		CookieHandler.setDefault(new CookieHandler() {
			@Override
			public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
				asked.add(uri);
				// Never supplies a cookie; the handler only observes each address.
				return Map.of();
			}

			@Override
			public void put(URI uri, Map<String, List<String>> headers) {
			}
		});
		return asked;
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Drives the activity through creation to resume and attaches its window, so clicks,
		// layout and getView behave as on a device.
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void waitForToast(String text) throws Exception {
		TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static AlertDialog waitForDialog() throws Exception {
		TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Presses a button of the dialog that shows (its click is posted to the main looper).
	 */
	private static AlertDialog press(int button) throws Exception {
		AlertDialog dialog = waitForDialog();
		dialog.getButton(button).performClick();
		// Idling the main looper runs the click's handler before returning, so callers see its
		// effects straight away.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private JSONObject signedIn() throws Exception {
		// The user whose session matches the current static login string; null once no session
		// matches, which the logout and rename tests rely on.
		return AccountPages.userOf(server, Map.of("LoginStr", ApiClient.loginStr));
	}

	private LoginActivity logIn(String name, String password) throws Exception {
		LoginActivity activity = start(LoginActivity.class, null);
		fill(activity, R.id.AuthLoginLayout_Username4, name);
		fill(activity, R.id.AuthLoginLayout_Password4, password);
		// The click only starts the request; callers wait themselves for the screen to finish or
		// for a toast.
		activity.findViewById(R.id.AuthLoginLayout_Login).performClick();
		return activity;
	}

	private static View optionRow(OptionListActivity activity, int position) {
		// Builds a fresh row from the adapter instead of reading an on-screen child, so the row
		// exists even before layout; a click on it reaches only the listener the adapter put on
		// that row.
		return activity.listView.getAdapter().getView(position, null, activity.listView);
	}

	private static String text(View row) {
		return TestApp.text(row).trim();
	}

	@Test
	public void logInWithNameAndPassword() throws Exception {
		List<URI> asked = asked();
		// A refused login shows the server's toast and leaves the screen open; the accepted one
		// finishes with RESULT_OK and stores the new login string in the login preferences.
		LoginActivity wrong = logIn("alice", "nope");
		waitForToast("用户名或密码错误");
		assertFalse(wrong.isFinishing());
		LoginActivity right = logIn("alice", "secret");
		TestApp.waitFor(right::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());
		assertEquals(ApiClient.loginStr, right.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals("alice", signedIn().getString("name"));
		// The password goes in the POST's body, not in the address.
		assertTrue(asked.toString(), asked.toString().contains("UserLogin") && !asked.toString().contains("secret"));
	}

	@Test
	public void registerLogsInAndATakenNameIsRefused() throws Exception {
		List<URI> asked = asked();
		// The taken name is submitted first; its screen is checked only after the second
		// registration finishes, and it must still be open.
		RegActivity taken = start(RegActivity.class, null);
		fill(taken, R.id.userName, "alice");
		fill(taken, R.id.password, "x");
		taken.findViewById(R.id.regButton).performClick();
		RegActivity reg = start(RegActivity.class, null);
		fill(reg, R.id.userName, "carol");
		fill(reg, R.id.password, "pw");
		fill(reg, R.id.email, "carol@example.com");
		reg.findViewById(R.id.regButton).performClick();
		TestApp.waitFor(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertEquals("carol", reg.getSharedPreferences("login", 0).getString("username", ""));
		assertEquals("carol", signedIn().getString("name"));
		assertFalse(taken.isFinishing());
		// Same address check as for login, but for the registration request: UserReg must be
		// asked, and no address may carry a PassWord parameter.
		assertTrue(asked.toString(), asked.toString().contains("UserReg") && !asked.toString().contains("PassWord"));
	}

	@Test
	public void phoneCodeLoginAndHotlines() throws Exception {
		ActionItem item = new ActionItem();
		// Type 262 makes BaseActivity host a WeShopLoginView as its first content child, which the
		// cast below depends on.
		item.type = 262;
		BaseActivity screen = start(BaseActivity.class, new Intent().putExtra("ActionItem", item));
		WeShopLoginView view = (WeShopLoginView) screen.contentLayout.getChildAt(0);
		View send = WeShopLoginView.getSendCodeButton(view);
		// An empty number and then a ten-digit one are each refused with a toast that is checked
		// at once, without waiting, so that validation runs on the click itself.
		send.performClick();
		assertEquals(screen.getString(R.string.login_tel_empty), ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(view).setText("1380000000");
		send.performClick();
		assertEquals(screen.getString(R.string.login_tel_illegal), ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(view).setText("13800000001");
		send.performClick();
		// An accepted eleven-digit number disables the send button immediately, before the server
		// has answered.
		assertFalse(send.isEnabled());
		TestApp.waitFor(() -> sentCode() != null);
		String code = sentCode();
		View login = view.getChildAt(3);
		// Chooses a code certain to differ from the one sent: 111111 if the sent code is 000000,
		// otherwise 000000.
		WeShopLoginView.getCodeInput(view).setText(code.equals("000000") ? "111111" : "000000");
		login.performClick();
		waitForToast("验证码错误或已过期");
		WeShopLoginView.getCodeInput(view).setText(code);
		login.performClick();
		TestApp.waitFor(screen::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Code login signs in user 1, whose record is then looked up by UserID rather than by
		// login string.
		assertEquals(1, MyApplication.userId);
		assertEquals("alice", AccountPages.userOf(server, Map.of("UserID", "1")).getString("name"));

		// Children 4 and 5 are the hotline buttons: the first starts a tel: intent, the second
		// only shows the no_service_tel toast.
		view.getChildAt(4).performClick();
		assertEquals("tel:4008001234", shadowOf(screen).getNextStartedActivity().getDataString());
		view.getChildAt(5).performClick();
		assertEquals(screen.getString(R.string.no_service_tel), ShadowToast.getTextOfLatestToast());
	}

	private String sentCode() {
		try {
			// Reads the code the server recorded for that number; the waitFor above keeps polling
			// until it is no longer null.
			return AccountPages.sentCode(server, "13800000001");
		} catch (Exception e) {
			// Rethrown unchecked because this runs inside a waitFor lambda, whose BooleanSupplier
			// cannot throw checked exceptions.
			throw new AssertionError(e);
		}
	}

	@Test
	public void changePassword() throws Exception {
		// Logs in first and only then installs the recorder, so only the change requests are
		// inspected.
		TestApp.waitFor(logIn("alice", "secret")::isFinishing);
		List<URI> asked = asked();
		ChangePasswordActivity wrong = start(ChangePasswordActivity.class, null);
		fill(wrong, R.id.ChangePassword_oldPassword, "nope");
		fill(wrong, R.id.ChangePassword_newPassword, "better");
		wrong.findViewById(R.id.ChangePassword_ok).performClick();
		waitForToast("原密码错误");
		assertFalse(wrong.isFinishing());
		ChangePasswordActivity right = start(ChangePasswordActivity.class, null);
		fill(right, R.id.ChangePassword_oldPassword, "secret");
		fill(right, R.id.ChangePassword_newPassword, "better");
		right.findViewById(R.id.ChangePassword_ok).performClick();
		TestApp.waitFor(right::isFinishing);
		waitForToast("密码已修改");
		// The server now holds the new password for the session's user.
		assertEquals("better", signedIn().getString("password"));
		assertTrue(asked.toString(), asked.toString().contains("UserPswEdit") && !asked.toString().contains("PassWord"));
	}

	@Test
	public void changeUserName() throws Exception {
		TestApp.waitFor(logIn("alice", "secret")::isFinishing);
		List<URI> asked = asked();
		ChangeUsernameActivity taken = start(ChangeUsernameActivity.class, null);
		fill(taken, R.id.ChangeUsername_password, "secret");
		fill(taken, R.id.ChangeUsername_newUsername, "bob");
		taken.findViewById(R.id.ChangeUsername_ok).performClick();
		waitForToast("用户名已被注册");
		// Saved before the rename, because a successful rename replaces the login string and the
		// old one must then find no user.
		String oldLoginStr = ApiClient.loginStr;
		ChangeUsernameActivity right = start(ChangeUsernameActivity.class, null);
		fill(right, R.id.ChangeUsername_password, "secret");
		fill(right, R.id.ChangeUsername_newUsername, "alice2");
		right.findViewById(R.id.ChangeUsername_ok).performClick();
		TestApp.waitFor(right::isFinishing);
		assertEquals("alice2", right.getSharedPreferences("login", 0).getString("username", ""));
		// The rename stores both the new name and the new login string in the login preferences.
		assertEquals(ApiClient.loginStr, right.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals("alice2", signedIn().getString("name"));
		assertNull(AccountPages.userOf(server, Map.of("LoginStr", oldLoginStr)));
		assertTrue(asked.toString(), asked.toString().contains("UserNameEdit") && !asked.toString().contains("PassWord"));
	}

	@Test
	public void logOutFromTheOptions() throws Exception {
		TestApp.waitFor(logIn("alice", "secret")::isFinishing);
		// isFromUserInfo is handed back in the result intent, which is checked below.
		OptionListActivity options = start(OptionListActivity.class, new Intent().putExtra("isFromUserInfo", true));
		// Without HideAccount the list has seven rows, and logout is the seventh, at position 6.
		assertEquals(options.getString(R.string.option_logout), text(optionRow(options, 6)));
		optionRow(options, 6).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		TestApp.waitFor(options::isFinishing);
		assertEquals(options.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
		// 10099 is the result a logout returns; the last part of
		// myAccountFromHomeAsksToLogInThenShowsTheUser feeds it back to close the account screen.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertNull(signedIn());

		// A second logout, with no session left, shows logout_fail and keeps the screen open.
		OptionListActivity again = start(OptionListActivity.class, null);
		optionRow(again, 6).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		waitForToast(again.getString(R.string.logout_fail));
		assertFalse(again.isFinishing());

		// A server that cannot be reached fails the same way and closes the progress dialog.
		server.stop();
		OptionListActivity offline = start(OptionListActivity.class, null);
		optionRow(offline, 6).performClick();
		// Clearing earlier toasts makes the wait below match only a toast raised by this attempt.
		ShadowToast.reset();
		press(DialogInterface.BUTTON_POSITIVE);
		waitForToast(offline.getString(R.string.logout_fail));
		assertFalse(OptionListActivity.getProgressDialog(offline).isShowing());
		// A new server takes the stopped one's place so that tearDown has a running server to
		// stop.
		server = TestApp.startServer();
	}

	@Test
	public void updateCheckShowsTheNewVersion() throws Exception {
		OptionListActivity options = start(OptionListActivity.class, null);
		// Row 3 is the update check. press returns the dialog whose positive button it clicked;
		// that dialog's message names both versions, and the click starts a view intent for the
		// apk under the server's address.
		optionRow(options, 3).performClick();
		String message = shadowOf(press(DialogInterface.BUTTON_POSITIVE)).getMessage().toString();
		assertTrue(message, message.contains("当前版本：1.0") && message.contains("最新版本：1.1"));
		assertEquals(server.url() + "/download/client59-1.1.apk", shadowOf(options).getNextStartedActivity().getDataString());
	}

	@Test
	public void theAccountRowFollowsHideAccountAndOpensTheAccountMenu() throws Exception {
		OptionListActivity hidden = start(OptionListActivity.class, new Intent().putExtra("HideAccount", true));
		// HideAccount removes the account row: six rows, with settings moving up to position 1.
		// Without it there are seven, and position 1 is the account row.
		assertEquals(6, hidden.listView.getAdapter().getCount());
		assertEquals(hidden.getString(R.string.option_settings), text(optionRow(hidden, 1)));

		OptionListActivity options = start(OptionListActivity.class, null);
		assertEquals(7, options.listView.getAdapter().getCount());
		optionRow(options, 1).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		Intent menu = shadowOf(options).getNextStartedActivity();
		ManageAccountActivity manage = start(ManageAccountActivity.class, menu);
		ListView rows = manage.listView;
		// performItemClick with position and id 1 opens the password change, and with 2 the login
		// screen.
		rows.performItemClick(null, 1, 1);
		assertEquals(ChangePasswordActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
		rows.performItemClick(null, 2, 2);
		assertEquals(LoginActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void userInfoScreenOffersLogInOrRegistrationUntilLoggedIn() throws Exception {
		UserInfoActivity out = start(UserInfoActivity.class, null);
		TextView button = (TextView) out.findViewById(R.id.loginButton);
		assertEquals(out.getString(R.string.btn_title_login), button.getText().toString());
		button.performClick();
		// Logged out, the login button's dialog offers registration on its neutral button.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

		TestApp.waitFor(logIn("alice", "secret")::isFinishing);
		UserInfoActivity in = start(UserInfoActivity.class, null);
		assertTrue(TestApp.text(in.contentLayout).contains("用户名：alice"));
		in.findViewById(R.id.loginButton).performClick();
		// Logged in, the same button's dialog leads to account management on its positive button.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myAccountFromHomeAsksToLogInThenShowsTheUser() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().visible().get();
		android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.grid);
		TestApp.waitFor(() -> grid.getAdapter() != null);
		// Grid cell 2 is the account entry; while logged out it starts AlertDialogActivity
		// carrying the type-262 phone login item.
		grid.getAdapter().getView(2, null, grid).performClick();
		TestApp.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(AlertDialogActivity.class.getName(), ask.getComponent().getClassName());
		assertEquals(262, ((ActionItem) ask.getSerializableExtra("ActionItem")).type);

		// Signs in as user 2, whose id then appears as hpUid in the personal page's action below.
		TestApp.waitFor(logIn("bob", "hunter2")::isFinishing);
		grid.getAdapter().getView(2, null, grid).performClick();
		TestApp.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		BaseActivity account = start(BaseActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
		assertTrue(TestApp.text(account.contentLayout).contains("bob"));
		// Opening the account screen also shows a message dialog at once.
		assertEquals("您还没有绑定手机号", shadowOf(waitForDialog()).getMessage().toString());
		ViewGroup view = (ViewGroup) account.contentLayout.getChildAt(0);
		view.getChildAt(3).performClick();
		// Child 3 opens the options list. HideAccount must be present and false, because the
		// default passed to getBooleanExtra is true.
		Intent options = shadowOf(account).getNextStartedActivityForResult().intent;
		assertTrue(options.getBooleanExtra("isFromUserInfo", false));
		assertFalse(options.getBooleanExtra("HideAccount", true));
		((ViewGroup) view.getChildAt(0)).getChildAt(0).performClick();
		TestApp.waitFor(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
		Intent page = shadowOf(account).getNextStartedActivityForResult().intent;
		// The avatar opens that user's personal page, addressed through hpUid.
		assertEquals("&hpUid=2", ((ActionItem) page.getSerializableExtra("ActionItem")).actionParam);
		assertEquals("bob", start(BaseActivity.class, page).titleText.getText().toString());
		// Handing back the logout result 10099 finishes the account screen.
		account.onActivityResult(BaseActivity.REQUEST_ACTION, 10099, options);
		assertTrue(account.isFinishing());
	}

	@Test
	public void personalCentreShowsTheUserAndItsPagedLists() throws Exception {
		ActionItem item = new ActionItem();
		// Action type 200009 with an hpUid parameter makes BaseActivity host a
		// WeShopPersonalCenterView for that user.
		item.actionType = 200009;
		item.actionParam = "&hpUid=1";
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item));
		BaseActivity screen = controller.setup().visible().get();
		TestApp.waitFor(() -> screen.contentLayout.getChildCount() > 0);
		WeShopPersonalCenterView view = (WeShopPersonalCenterView) screen.contentLayout.getChildAt(0);
		ListView list = WeShopPersonalCenterView.getListView(view);
		// Waits for both the list adapter and the user's own load, which arrive separately.
		TestApp.waitFor(() -> list.getAdapter() != null && WeShopPersonalCenterView.getUserState(view).loaded);
		assertEquals("alice", screen.titleText.getText().toString());
		assertEquals("人气 13", TestApp.text(WeShopPersonalCenterView.getUserText(view)).trim());
		assertEquals(2, list.getAdapter().getCount());
		ViewGroup tabs = (ViewGroup) view.getChildAt(2);
		// Tab children switch lists: tab 2 loads a two-row list, and tab 1's list is empty, so the
		// list is hidden and the empty view is shown.
		tabs.getChildAt(2).performClick();
		TestApp.waitFor(() -> list.getAdapter().getCount() == 2 && "店铺外景".equals(text(list.getAdapter().getView(1, null, list))));
		tabs.getChildAt(1).performClick();
		TestApp.waitFor(() -> WeShopPersonalCenterView.getEmptyView(view).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
		// Pausing and resuming fetches the user again, and the count in the user text goes from 13
		// to 14.
		controller.pause().resume();
		TestApp.waitFor(() -> "人气 14".equals(TestApp.text(WeShopPersonalCenterView.getUserText(view)).trim()));
		// Once the user is gone, each list's refused page still closes the progress dialog.
		BooleanSupplier closed = () -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing();
		TestApp.waitFor(closed);
		server.state.getJSONArray("users").remove(0);
		// Tab 0 is clicked as well, so all three lists are tried against the removed user.
		for (int tab = 0; tab < 3; tab++) {
			tabs.getChildAt(tab).performClick();
			TestApp.waitFor(closed);
		}

		// Reuses the same item with an unknown id: the screen shows a message dialog and hosts no
		// view at all.
		item.actionParam = "&hpUid=99";
		BaseActivity missing = start(BaseActivity.class, new Intent().putExtra("ActionItem", item));
		assertEquals("用户不存在", shadowOf(waitForDialog()).getMessage().toString());
		assertEquals(0, missing.contentLayout.getChildCount());
	}
}
