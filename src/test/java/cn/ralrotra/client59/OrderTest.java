/*
 * Drives the shop's order flows end to end under Robolectric, checking both the rendered screens
 * and the JSON state held by the server started for each test. A test opens a screen, clicks its
 * views, then takes the intent that screen started through TestApp.nextStarted and opens it as the
 * next screen. Results travel the other way through back(), which passes a finished screen's
 * result to its opener by hand. The login string and the payer's paid flag are static, so setUp
 * and tearDown set and clear them around every test. Asynchronous loads are awaited by polling a
 * condition with TestApp.waitFor.
 */
package cn.ralrotra.client59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.MobileSecurePayer;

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

import java.text.SimpleDateFormat;

import cn.ralrotra.client59.view.WeShopCartView;
import cn.ralrotra.client59.view.WeShopDetailPageView;
import cn.ralrotra.client59.view.WeShopLogisticView;
import cn.ralrotra.client59.view.WeShopMyOrderView;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;
import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client59.view.WeShopUserInfoView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	/**
	 * A second receiver without an isDefault field; appending it to user "1"'s list makes it row
	 * 1, after the entry already marked default, so tests select it to switch receivers and its
	 * region ids pick up a shipping charge.
	 */
	private static final String ZHEJIANG = "{id:2,receiverName:'王芳',mobileNumber:'13900000002',postCode:'310000',address:'文三路1号',"
			+ "provinceId:2,cityId:201,districtId:20101}";
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Each test gets its own server from startServer and stops it in tearDown; tests seed
		// cases by mutating server.state directly before opening a screen.
		server = TestApp.startServer();
		// Tests that read receivers or carts under key "1" depend on this login; the address test
		// swaps in its own session and key "2".
		ApiClient.loginStr = "u1001";
	}

	@After
	public void tearDown() {
		ApiClient.loginStr = "";
		// Without this reset, a test that marks payment as done would make later payment attempts
		// succeed.
		MobileSecurePayer.setPaid(false);
		server.stop();
	}

	private static BaseActivity open(Intent intent) {
		// setup() runs the create, start and resume steps, and visible() attaches the window, so
		// the content views exist and take clicks.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
	}

	/**
	 * The screen that the action opens from a host screen.
	 */
	private static BaseActivity launch(int type, String param) throws Exception {
		// A bare host is enough because the test only reads which intent the launcher started from
		// it; the action type alone decides the screen, e.g. 230 yields the order submit view.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActivityLauncher.launch(host, item, null);
		return open(TestApp.nextStarted(host));
	}

	/**
	 * Hands the finished screen's result to the screen that opened it.
	 */
	private static void back(Activity from, BaseActivity to) {
		// Guards against passing on the result of a screen that has not closed itself.
		assertTrue(from.isFinishing());
		// Robolectric does not route a result between two separately built activities, so the
		// opener's onActivityResult is called directly with the REQUEST_ACTION code it is assumed
		// to have used.
		to.onActivityResult(BaseActivity.REQUEST_ACTION, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/**
	 * The screen that the home grid's cell opens.
	 */
	private static BaseActivity home(int cell) throws Exception {
		// Cell 9 leads to an item detail page and cell 2 to the account page.
		return open(TestApp.nextStarted(TestApp.tapHome(cell)));
	}

	private static View view(BaseActivity screen) {
		// Each screen puts its page view as the first child of contentLayout, so this is the page
		// itself.
		return screen.contentLayout.getChildAt(0);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int position) throws Exception {
		// Adapters fill asynchronously, so this waits until the row exists; calling getView
		// earlier would go past the end.
		TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		// With a null convertView a fresh unattached row is built, but the listeners the adapter
		// sets on it still fire on performClick.
		return list.getAdapter().getView(position, null, list);
	}

	private static String message() throws Exception {
		return shadowOf(TestApp.dialog()).getMessage().toString();
	}

	private static void toast(String text) throws Exception {
		// String.valueOf turns a missing toast into "null", so polling before any toast appears
		// compares instead of throwing.
		TestApp.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	private JSONArray mine() throws Exception {
		return server.state.getJSONObject("receivers").getJSONArray("1");
	}

	@Test
	public void buyingShowsTheServersOrderAndPlacesIt() throws Exception {
		BaseActivity detail = home(9);
		WeShopDetailPageView page = (WeShopDetailPageView) view(detail);
		// Chooses the first option of each of the two SKU dimensions, here red and size M.
		WeShopDetailPageView.getFirstSkuViews(page)[0].performClick();
		WeShopDetailPageView.getSecondSkuViews(page)[0].performClick();
		// The first buy tap only opens the SKU panel; the second tap waits until it is shown and
		// done animating, otherwise it would be taken as another panel toggle.
		page.findViewById(R.id.detail_buy).performClick();
		TestApp.waitFor(() -> !WeShopDetailPageView.isSkuPanelHidden(page) && !WeShopDetailPageView.isAnimating(page));
		page.findViewById(R.id.detail_buy).performClick();
		BaseActivity screen = open(TestApp.nextStarted(detail));
		String shown = TestApp.text(view(screen));
		assertTrue(shown, shown.contains("张三\n13800000001\n世纪大道100号\n碎花连衣裙\n红色 M\n￥199.00\n购买数量\n1\n运费：￥0.00\n优惠：-￥0.00\n￥199.00"));

		view(screen).findViewById(R.id.order_submit).performClick();
		Intent pay = TestApp.nextStarted(screen);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The placed order gets tid 1003 and is the third entry in orders, after the two already
		// in the state; it is stored with state 3.
		assertEquals("1003", pay.getStringExtra("TIDs"));
		JSONObject placed = server.state.getJSONArray("orders").getJSONObject(2);
		assertEquals(3, placed.getInt("state"));
		assertEquals(11, placed.getJSONArray("lines").getJSONObject(0).getLong("skuId"));
		// The order's quantity has been taken off the chosen SKU's stock on the server.
		assertEquals(4, server.state.getJSONObject("shopItems").getJSONObject("1").getJSONArray("skus").getJSONObject(0).getInt("stock"));

		ActionItem missing = new ActionItem();
		missing.type = 230;
		// Asking for 9 of the same SKU goes beyond its remaining stock; the launcher answers with
		// a dialog and opens no screen.
		missing.actionParam = "?ItemID=1&SkuID=11&BuyCount=9";
		ActivityLauncher.launch(detail, missing, null);
		assertEquals("库存不足", message());
	}

	@Test
	public void theQuantityAndTheReceiverAreQuotedAgain() throws Exception {
		mine().put(new JSONObject(ZHEJIANG));
		BaseActivity screen = launch(230, "?ItemID=1&SkuID=11&BuyCount=1");
		WeShopOrderSubmitView order = (WeShopOrderSubmitView) view(screen);
		order.findViewById(R.id.order_quantity_row).performClick();
		Dialog dialog = WeShopOrderSubmitView.getQuantityDialog(order);
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// In the quantity dialog, child 0 holds the stepper and its child 2 raises the count; two
		// taps go from 1 to 3, and child 0 of the second row confirms.
		ViewGroup range = (ViewGroup) content.getChildAt(0);
		range.getChildAt(2).performClick();
		range.getChildAt(2).performClick();
		((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
		// The quote arrives asynchronously: 3 × 199.00 = 597.00, less the 20.00 discount, gives
		// 577.00 with free shipping.
		TestApp.waitFor(() -> text(order, R.id.order_total).equals("￥577.00"));
		assertEquals("3", text(order, R.id.order_quantity));
		assertEquals("优惠：-￥20.00", text(order, R.id.order_discount));

		order.findViewById(R.id.order_receiver).performClick();
		BaseActivity list = open(TestApp.nextStarted(screen));
		// Row 1 is the appended receiver in another province; choosing it adds 8.00 freight, so
		// 577.00 + 8.00 = 585.00.
		row((ListView) ((ViewGroup) view(list)).getChildAt(1), 1).findViewById(R.id.address_select).performClick();
		back(list, screen);
		assertEquals("王芳", text(order, R.id.order_receiver_name));
		TestApp.waitFor(() -> text(order, R.id.order_total).equals("￥585.00"));
		assertEquals("运费：￥8.00", text(order, R.id.order_shipping));

		// The views fetched from the first dialog are clicked again, so this relies on the order
		// view reusing one quantity dialog.
		order.findViewById(R.id.order_quantity_row).performClick();
		for (int i = 0; i < 3; i++) {
			range.getChildAt(2).performClick();
		}
		// Three more taps from 3 pass the stock limit, which the dialog reports at once;
		// confirming is then refused by the server quote, and total and quantity keep their
		// earlier values.
		toast("购买数量超过库存");
		((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
		toast("库存不足");
		assertEquals("￥585.00", text(order, R.id.order_total));
		assertEquals("3", text(order, R.id.order_quantity));
	}

	/**
	 * Taps the region row at position in the picker level, and opens the level it leads to.
	 */
	private static BaseActivity pick(BaseActivity level, int position) throws Exception {
		// Each tapped region opens its child level as a new screen rather than refreshing the
		// list.
		row((ListView) view(level), position).performClick();
		return open(TestApp.nextStarted(level));
	}

	@Test
	public void aUserWithoutAddressesAddsOneWithARegionPickedThreeLevelsDown() throws Exception {
		// User 2 has no receivers; the session is added so the server knows this login.
		server.state.getJSONObject("sessions").put("u2002", 2);
		ApiClient.loginStr = "u2002";
		// SkuID=-1 buys an item that has no SKU choice.
		BaseActivity screen = launch(230, "?ItemID=2&SkuID=-1&BuyCount=1");
		View order = view(screen);
		assertEquals(View.VISIBLE, order.findViewById(R.id.order_add_prompt).getVisibility());
		order.findViewById(R.id.order_submit).performClick();
		// Submitting without a receiver is stopped by a dialog before any order is placed.
		assertEquals("请添加收货地址", message());
		order.findViewById(R.id.order_receiver).performClick();
		// With no receivers, tapping the receiver row opens the add form straight away and
		// explains why with a toast.
		BaseActivity add = open(TestApp.nextStarted(screen));
		toast("您还没有收货地址，请先添加一个");
		View form = view(add);
		form.findViewById(R.id.address_save).performClick();
		// Saving before a region is picked is refused first, before the text fields are checked.
		toast("请选择省、市、区县");

		form.findViewById(R.id.address_region).performClick();
		BaseActivity provinces = open(TestApp.nextStarted(add));
		// Province row 1, then city row 1, then district row 2 selects the same region ids the
		// appended receiver uses.
		BaseActivity cities = pick(provinces, 1);
		BaseActivity districts = pick(cities, 1);
		row((ListView) view(districts), 2).performClick();
		// Results go back one level at a time; each level closes after its child returns, until
		// the add form gets the full region.
		back(districts, cities);
		back(cities, provinces);
		back(provinces, add);
		assertEquals("浙江省", text(form, R.id.address_province));
		assertEquals("西湖区", text(form, R.id.address_district));

		((EditText) form.findViewById(R.id.address_street)).setText("文二路2号");
		((EditText) form.findViewById(R.id.address_name)).setText("李四");
		((EditText) form.findViewById(R.id.address_mobile)).setText("13900000003");
		form.findViewById(R.id.address_save).performClick();
		// Saving with every field but the post code filled is still refused.
		toast("请填写邮政编码");
		((EditText) form.findViewById(R.id.address_postcode)).setText("310012");
		form.findViewById(R.id.address_save).performClick();
		TestApp.waitFor(add::isFinishing);
		JSONObject stored = server.state.getJSONObject("receivers").getJSONArray("2").getJSONObject(0);
		assertEquals(20101, stored.getInt("districtId"));
		// A user's first stored address becomes the default.
		assertTrue(stored.getBoolean("isDefault"));
		back(add, screen);
		assertEquals("李四", text(order, R.id.order_receiver_name));
		assertEquals(View.GONE, order.findViewById(R.id.order_add_prompt).getVisibility());
		// The order now refers to the new address's server id and quotes again with it.
		assertEquals(stored.getLong("id"), WeShopOrderSubmitView.getAddressId((WeShopOrderSubmitView) order));
		TestApp.waitFor(() -> text(order, R.id.order_total).equals("￥67.00"));
	}

	@Test
	public void thePickerGoesBackAndTellsOfARegionWithoutChildren() throws Exception {
		// Type 211 opens the add form without going through an order.
		BaseActivity add = launch(211, "");
		view(add).findViewById(R.id.address_region).performClick();
		BaseActivity provinces = open(TestApp.nextStarted(add));
		BaseActivity cities = pick(provinces, 1);
		row((ListView) view(cities), 2).performClick();
		// City row 2 has no districts, so the picker shows a dialog instead of opening another
		// level.
		assertEquals("该地区没有下级地区", message());
		BaseActivity districts = pick(cities, 1);
		assertEquals("西湖区", text(row((ListView) view(districts), 2), R.id.city_name));
		// Row 1 here is not a district row; tapping it closes this level with RESULT_CANCELED and
		// leaves the city level open for another pick.
		row((ListView) view(districts), 1).performClick();
		assertTrue(districts.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(districts).getResultCode());
		districts = pick(cities, 1);
		row((ListView) view(districts), 0).performClick();
		// A real district pick finishes the city level too, but the province level stays open
		// because its own result was never handed to it.
		back(districts, cities);
		assertTrue(cities.isFinishing());
		assertFalse(provinces.isFinishing());
	}

	@Test
	public void addressesAreListedEditedAndMadeTheDefault() throws Exception {
		mine().put(new JSONObject(ZHEJIANG));
		BaseActivity list = launch(210, "");
		ListView rows = (ListView) ((ViewGroup) view(list)).getChildAt(1);
		// Only the receiver flagged isDefault shows the default badge.
		assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.address_default).getVisibility());
		assertEquals(View.GONE, row(rows, 1).findViewById(R.id.address_default).getVisibility());
		// The address line joins the province, city and district names for the stored region ids
		// with the street.
		assertEquals("浙江省 杭州市 西湖区 文三路1号", text(row(rows, 1), R.id.address_text));
		row(rows, 1).findViewById(R.id.address_detail).performClick();
		BaseActivity detail = open(TestApp.nextStarted(list));
		assertEquals("杭州市", text(view(detail), R.id.receiver_city));

		view(detail).findViewById(R.id.receiver_modify).performClick();
		BaseActivity edit = open(TestApp.nextStarted(detail));
		// The edit form opened from the detail screen runs in modify mode, so saving updates
		// receiver 1 in place instead of appending.
		assertTrue(WeShopReceiverAddressAddView.isModify((WeShopReceiverAddressAddView) view(edit)));
		((EditText) view(edit).findViewById(R.id.address_name)).setText("王芳芳");
		((EditText) view(edit).findViewById(R.id.address_street)).setText("文三路1号 2楼");
		view(edit).findViewById(R.id.address_save).performClick();
		TestApp.waitFor(edit::isFinishing);
		assertEquals("王芳芳", mine().getJSONObject(1).getString("receiverName"));
		back(edit, detail);
		assertEquals("王芳芳", text(view(detail), R.id.receiver_name));
		assertEquals("文三路1号 2楼", text(view(detail), R.id.receiver_street));

		view(detail).findViewById(R.id.receiver_default).performClick();
		// Making a receiver the default closes the detail screen; the server clears the flag on
		// the old default.
		TestApp.waitFor(detail::isFinishing);
		assertTrue(mine().getJSONObject(1).getBoolean("isDefault"));
		assertFalse(mine().getJSONObject(0).getBoolean("isDefault"));
		back(detail, list);
		// The list reloads asynchronously after the result, so this polls the old default's row
		// until its badge is hidden.
		TestApp.waitFor(() -> rows.getAdapter().getView(0, null, rows).findViewById(R.id.address_default).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.address_default).getVisibility());

		((ViewGroup) view(list)).getChildAt(0).performClick();
		Intent add = TestApp.nextStarted(list);
		// The list header starts the add action with IsFirst false, since the user already has
		// addresses.
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).code);
		assertFalse(add.getBooleanExtra("IsFirst", true));
	}

	@Test
	public void myOrdersPageOnAndOpenTheirActions() throws Exception {
		// Adds 25 orders in state 4 with tids 1003 to 1027, giving 27 orders in all.
		for (int i = 0; i < 25; i++) {
			server.state.getJSONArray("orders").put(new JSONObject("{tid:" + (1003 + i) + ",uid:1,seller:1,state:4,"
					+ "lines:[{itemId:'1',skuId:12,num:1,price:'209.00'}],shipping:'0.00',discount:'0.00',receiverId:1}"));
		}
		BaseActivity account = home(2);
		WeShopUserInfoView user = (WeShopUserInfoView) view(account);
		((ViewGroup) user.getChildAt(1)).getChildAt(4).performClick();
		BaseActivity screen = open(TestApp.nextStarted(account));
		WeShopMyOrderView orders = (WeShopMyOrderView) view(screen);
		TestApp.waitFor(() -> orders.getAdapter() != null);
		// The first page holds 20 orders; scrolling to the last row loads the remaining 7, and the
		// footer hides once nothing is left.
		assertEquals(20, orders.getAdapter().getCount());
		orders.getListView().setSelection(19);
		TestApp.waitFor(() -> orders.getAdapter().getCount() == 27);
		assertEquals(View.GONE, WeShopMyOrderView.getLoadingFooter(orders).getVisibility());

		// The two orders already in the state sort after the 25 added ones, at rows 25 and 26; row
		// 25 is order 1002 with its logistics and receipt actions.
		View shipped = orders.getAdapter().getView(25, null, orders.getListView());
		assertEquals("配饰小铺\n待收货\n真丝围巾\n共1件商品\n￥118.00\n查看物流\n确认收货\n", TestApp.text(shipped));
		shipped.findViewById(R.id.weshop_my_order_action2).performClick();
		assertEquals("确定要确认收货吗？", message());
		// Confirming receipt starts an evaluation action for order 1002, marked confirmed so the
		// next screen will not ask again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ActionItem receipt = (ActionItem) TestApp.nextStarted(screen).getSerializableExtra("ActionItem");
		assertEquals("&itemid=2&OID=1002", receipt.actionParam);
		assertTrue(receipt.confirmed);
		// The evaluation finished the order (result 60235): the list loads again with its new state.
		server.state.getJSONArray("orders").getJSONObject(1).put("state", 6);
		// Result 60235 makes the list reload from its first page, which is why the count drops
		// back to 20 before the second scroll.
		screen.onActivityResult(BaseActivity.REQUEST_ACTION, 60235, null);
		TestApp.waitFor(() -> orders.getAdapter().getCount() == 20);
		orders.getListView().setSelection(19);
		TestApp.waitFor(() -> orders.getAdapter().getCount() == 27);
		assertEquals("配饰小铺\n待评价\n真丝围巾\n共1件商品\n￥118.00\n查看物流\n", TestApp.text(orders.getAdapter().getView(25, null, orders.getListView())));

		orders.getAdapter().getView(26, null, orders.getListView()).findViewById(R.id.weshop_my_order_action1).performClick();
		Intent pay = TestApp.nextStarted(screen);
		// Row 26's first action pays order 1001 and asks the pay screen to return 60235 when it
		// finishes.
		assertEquals(1001, pay.getLongExtra("TID", 0));
		assertEquals(60235, pay.getIntExtra("ResultCode", 0));
		orders.getAdapter().getView(0, null, orders.getListView()).performClick();
		assertTrue(TestApp.nextStarted(screen).hasExtra("WeShopItemInfo"));
		((ViewGroup) orders).getChildAt(0).performClick();
		// Read straight from the shadow because main is only checked for its class name, never
		// opened.
		assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logisticsAreGroupedByDayWithTheTimeSinceTheFirst() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat label = new SimpleDateFormat("MM-dd");
		// Entry times are built from the current clock so the labels for today, yesterday and
		// older days can be predicted.
		long now = System.currentTimeMillis();
		long oneDay = 86400000L;
		JSONArray entries = new JSONArray();
		String[] times = { day.format(now) + " 00:00:02", day.format(now) + " 00:00:01", day.format(now - oneDay) + " 12:00:00",
				day.format(now - 7 * oneDay) + " 12:00:00", day.format(now - 10 * oneDay) + " 12:00:00" };
		for (String time : times) {
			entries.put(new JSONObject().put("time", time).put("content", "到达" + time));
		}
		server.state.getJSONArray("orders").getJSONObject(1).put("packages", new JSONArray().put(new JSONObject().put("title", "包裹1").put("entries", entries))
				.put(new JSONObject("{title:'包裹2',entries:[{time:'2026-01-09 08:30:00',content:'已签收'},{time:'2026-01-02 08:30:00',content:'已发货'}]}")));
		WeShopLogisticView logistics = (WeShopLogisticView) view(launch(202, "OID=1002"));
		TestApp.waitFor(() -> WeShopLogisticView.getAdapter(logistics).getCount() == 5);
		// The first entry of a day shows its month-day label, later entries of that day show none,
		// the previous day is labelled 昨天, and older days keep their month-day.
		String[] labels = { label.format(now), "", "昨天", label.format(now - 7 * oneDay), label.format(now - 10 * oneDay) };
		for (int i = 0; i < 5; i++) {
			View row = WeShopLogisticView.getAdapter(logistics).getView(i, null, null);
			assertEquals(labels[i], TestApp.text(row.findViewById(R.id.list_items_friend_dynamic_time)).trim());
			// Characters 11 to 15 of "yyyy-MM-dd HH:mm:ss" are the HH:mm part each row displays.
			assertEquals(times[i].substring(11, 16), text(row, R.id.logistic_item_time));
		}
		// Time since the oldest entry; e.g. 900,000,000 ms gives 10 days and 250 − 240 = 10 hours,
		// shown as 物流已历时10天10小时.
		long elapsed = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(times[4]).getTime();
		assertEquals("物流已历时" + elapsed / oneDay + "天" + (elapsed / 3600000 - 24 * (elapsed / oneDay)) + "小时",
				WeShopLogisticView.getElapsedLabel(logistics).getText().toString());

		// Child 1 of the item layout is the second package's tab; selecting it swaps the adapter
		// to that package's two entries.
		WeShopLogisticView.getItemLayout(logistics).getChildAt(1).performClick();
		TestApp.waitFor(() -> WeShopLogisticView.getAdapter(logistics).getCount() == 2);
		assertEquals("01-09", text(WeShopLogisticView.getAdapter(logistics).getView(0, null, null), R.id.list_items_friend_dynamic_time));
		// A week apart, on the same weekday of the same month: two days.
		assertEquals("01-02", text(WeShopLogisticView.getAdapter(logistics).getView(1, null, null), R.id.list_items_friend_dynamic_time));
	}

	@Test
	public void thePaymentServiceAnswersUnpaidUnlessATestSetsItPaid() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 203;
		item.actionParam = "TID=1001";
		ActivityLauncher.launch(host, item, null);
		// Built as WeShopPayActivity rather than open()'s BaseActivity, since that is the class
		// the launcher started.
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, TestApp.nextStarted(host)).setup().get();
		ViewGroup content = (ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
		// The pay button stays disabled until the order's amount has loaded.
		TestApp.waitFor(() -> content.getChildAt(1).isEnabled());
		assertEquals("订单1001\n金额：￥199.00", ((TextView) content.getChildAt(0)).getText().toString());
		content.getChildAt(1).performClick();
		// While the payer reports unpaid, a dialog is shown and the screen stays open.
		assertEquals("支付未完成", message());
		assertFalse(pay.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		MobileSecurePayer.setPaid(true);
		content.getChildAt(1).performClick();
		TestApp.waitFor(pay::isFinishing);
		// Once paid, the screen closes with result 60235, the code the order list reloads on.
		assertEquals(60235, shadowOf(pay).getResultCode());

		PaylistActivity paid = Robolectric.buildActivity(PaylistActivity.class, new Intent().putExtra("TIDs", "1002")).setup().get();
		// Opening payment for an order already paid only shows a dialog, and confirming it closes
		// the screen.
		assertEquals("订单已支付", message());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(paid::isFinishing);
	}

	@Test
	public void theCartIsSentToTheReceiverWithItsFreightAndNotes() throws Exception {
		// User 1's cart holds two units of item 1 in SKU 12 and one of item 2, which has no SKU.
		server.state.getJSONObject("carts").put("1", new JSONArray("[{itemId:'1',skuId:12,num:2},{itemId:'2',skuId:-1,num:1}]"));
		mine().put(new JSONObject(ZHEJIANG));
		BaseActivity screen = launch(201, "");
		View cart = ((WeShopCartView) view(screen)).getChildAt(0);
		cart.findViewById(R.id.cart_submit).performClick();
		// Submitting the cart without a receiver is stopped by a dialog.
		assertEquals("请填写收货地址！", message());
		cart.findViewById(R.id.cart_address).performClick();
		BaseActivity list = open(TestApp.nextStarted(screen));
		row((ListView) ((ViewGroup) view(list)).getChildAt(1), 1).findViewById(R.id.address_select).performClick();
		back(list, screen);
		assertEquals("收货人： 王芳  13900000002", text(cart, R.id.cart_address_name));
		TestApp.waitFor(() -> text(cart, R.id.cart_total).equals("￥493.00"));
		ListView lines = (ListView) cart.findViewById(R.id.cart_list);
		// The first row shows the express freight the chosen receiver adds.
		assertTrue(TestApp.text(row(lines, 0)).contains("快递 ￥8.00"));
		((EditText) ((ViewGroup) row(lines, lines.getAdapter().getCount() - 1)).getChildAt(0)).setText("请用纸箱");

		cart.findViewById(R.id.cart_submit).performClick();
		// Submitting places two orders, 1003 and 1004, and hands both tids to payment; the note
		// typed in the last row is saved on the first of them.
		assertEquals("1003,1004", TestApp.nextStarted(screen).getStringExtra("TIDs"));
		assertEquals("请用纸箱", server.state.getJSONArray("orders").getJSONObject(2).getString("note"));
		// Placing the orders empties user 1's cart on the server.
		assertEquals(0, server.state.getJSONObject("carts").getJSONArray("1").length());
	}
}
