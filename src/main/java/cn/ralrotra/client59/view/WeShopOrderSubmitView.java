/*
 * Shows one item's order form and keeps its figures. bindData must run once after construction,
 * because it inflates the layout, sets the activity the setters use for strings, and fills in the
 * item, count, receiver, shipping, discount and total from the order result. The quantity row, the
 * receiver row and the submit button go to their listeners, and the activity's result listener is
 * replaced, so a picked receiver comes back here. Those listeners reach the private state through
 * the static accessors that take the view. For shipping and discount these accessors also write
 * the shown text.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.OrderMessageDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmClickListener;
import unnamed.OrderResult;
import unnamed.OrderSubmitResult;
import unnamed.OrderSubmitScreen;
import unnamed.ReceiverActivityResultListener;
import unnamed.ReceiverAddress;
import unnamed.ReceiverSelectClickListener;
import unnamed.TextPair;

/**
 * The order to confirm: the receiver (or a prompt to add one), the item, its count (a tap opens the
 * quantity dialog), the shipping, the discount and the total, price × count − discount + shipping;
 * and the button that places the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	/**
	 * The item as the order has it: the count is the one last quoted.
	 */
	public static final class Goods {
		public long itemId;
		public long skuId;
		public int maxQuantity;
		/**
		 * Set from the order result in bindData. The view's own quantity field is held apart from
		 * this one and is the one the total uses.
		 */
		public int quantity;
		/**
		 * Its text is the unit price as a decimal string, which setDisplayAmount parses.
		 */
		public TextPair price;
	}

	/**
	 * hasAddress: the user has a receiver address to choose from, else the receiver row opens the add
	 * screen.
	 */
	public static final class AddressState {
		public boolean hasAddress;
	}

	private BaseActivity activity;
	private final Handler handler = new Handler();
	/**
	 * Null until bindData runs. getAddressState reads its hasAddress on every call.
	 */
	private OrderResult order;
	private final Goods goods = new Goods();
	private final AddressState addressState = new AddressState();
	private String currency;
	/**
	 * setQuantity changes this count without touching the shown text or the total.
	 */
	private int quantity;
	private boolean needRecalc;
	/**
	 * Stays 0 while there is no receiver. Any value above 0 makes hasAddress true.
	 */
	private long addressId;
	private int cityCode;
	private double shipping;
	private double discount;
	private double total;
	private Dialog quantityDialog;
	private Dialog progressDialog;

	/**
	 * Only the orientation is set here. Every other member needs bindData first.
	 */
	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bindData(BaseActivity activity, OrderResult result) {
		this.activity = activity;
		order = result;
		// Inflated before any findViewById below, which would find nothing otherwise.
		inflate(activity, R.layout.weshop_order_submit, this);
		// Set before setShippingFee and setDiscount, which put it in front of their figures.
		currency = result.currency;
		goods.itemId = result.itemId;
		goods.skuId = result.skuId;
		goods.maxQuantity = result.maxQuantity;
		goods.quantity = result.quantity;
		goods.price = new TextPair(this);
		goods.price.text = result.price;
		quantity = result.quantity;
		((TextView) findViewById(R.id.order_item_text)).setText(result.title + "\n" + result.skuText + "\n" + currency + result.price);
		activity.imageLoader.loadImage(activity, unnamed.ApiClient.getImageUrl(activity, result.imageUrl, 0, 0),
				(ImageView) findViewById(R.id.order_item_image), 0, 0, null, 0);
		getQuantityView(this).setText(String.valueOf(quantity));
		ReceiverAddress receiver = result.receiver;
		// Without a receiver, the address and prompt views keep their layout's visibility, and
		// addressId and cityCode stay 0.
		if (receiver != null) {
			getAddressLayout(this).setVisibility(VISIBLE);
			getAddPromptView(this).setVisibility(GONE);
			getNameView(this).setText(receiver.name);
			getPhoneView(this).setText(receiver.phone);
			getAddressView(this).setText(receiver.address);
			addressId = receiver.id;
			cityCode = receiver.cityCode;
		}
		// Shipping and discount are stored before setDisplayAmount, which reads both for the
		// total.
		setShippingFee(this, result.shipping);
		setDiscount(this, result.discount);
		// The argument plays no part. The total comes from the price, count, discount and shipping
		// already stored.
		setDisplayAmount(this, 0);
		// setDisplayAmount sets only the field, so the total text is written here.
		getTotalView(this).setText(currency + String.format("%.2f", total));
		progressDialog = LoadingDialog.create(activity);
		OrderSubmitScreen screen = new OrderSubmitScreen(this);
		// The same OrderSubmitScreen builds the quantity dialog and handles taps on the quantity
		// row.
		quantityDialog = screen.createDialog(activity);
		findViewById(R.id.order_quantity_row).setOnClickListener(screen);
		findViewById(R.id.order_receiver).setOnClickListener(new ReceiverSelectClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new OrderConfirmClickListener(this));
		// Replaces the activity's result listener, so results from the receiver screens reach this
		// view.
		activity.resultListener = new ReceiverActivityResultListener(this);
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView v) {
		return v.quantityDialog;
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.progressDialog;
	}

	public static AddressState getAddressState(WeShopOrderSubmitView v) {
		// Recomputed on each call. It is true when the order result says the user has an address,
		// or when a receiver id above 0 has been set, so a receiver picked later also counts.
		v.addressState.hasAddress = v.order.hasAddress || v.addressId > 0;
		return v.addressState;
	}

	public static Goods getItemInfo(WeShopOrderSubmitView v) {
		return v.goods;
	}

	public static int getQuantity(WeShopOrderSubmitView v) {
		return v.quantity;
	}

	public static void setQuantity(WeShopOrderSubmitView v, int quantity) {
		v.quantity = quantity;
	}

	public static boolean needsRecalc(WeShopOrderSubmitView v) {
		return v.needRecalc;
	}

	public static void setNeedRecalc(WeShopOrderSubmitView v, boolean needRecalc) {
		v.needRecalc = needRecalc;
	}

	public static long getAddressId(WeShopOrderSubmitView v) {
		return v.addressId;
	}

	public static void setAddressId(WeShopOrderSubmitView v, long addressId) {
		v.addressId = addressId;
	}

	public static int getCityCode(WeShopOrderSubmitView v) {
		return v.cityCode;
	}

	public static void setCityCode(WeShopOrderSubmitView v, int cityCode) {
		v.cityCode = cityCode;
	}

	/**
	 * The quote last taken; the view shows its figures as they are set.
	 */
	public static void setSubmitResult(WeShopOrderSubmitView v, OrderSubmitResult result) {
	}

	/**
	 * Sets the shipping that the quote gives (its order amount).
	 */
	public static void setShippingFee(WeShopOrderSubmitView v, double shipping) {
		// The shown text is the shipping label, then the currency, then the fee to two decimals.
		// The total is not recomputed here.
		v.shipping = shipping;
		((TextView) v.findViewById(R.id.order_shipping)).setText(v.activity.getString(R.string.order_shipping) + v.currency
				+ String.format("%.2f", shipping));
	}

	public static double getShippingFee(WeShopOrderSubmitView v) {
		return v.shipping;
	}

	public static double getDiscount(WeShopOrderSubmitView v) {
		return v.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView v, double discount) {
		v.discount = discount;
		((TextView) v.findViewById(R.id.order_discount)).setText(v.activity.getString(R.string.order_discount) + v.currency
				+ String.format("%.2f", discount));
	}

	/**
	 * The figure before a change of shipping or discount; the view shows only the new one.
	 */
	public static void setBaseAmount(WeShopOrderSubmitView v, double amount) {
	}

	/**
	 * A new shipping or discount is shown: the total follows it.
	 */
	public static void setDisplayAmount(WeShopOrderSubmitView v, double amount) {
		// Example: price text "19.90", quantity 2, discount 5 and shipping 8 give 39.8 − 5 + 8 =
		// 42.8. A price text that is not a number makes parseDouble throw NumberFormatException.
		v.total = Double.parseDouble(v.goods.price.text) * v.quantity - v.discount + v.shipping;
	}

	public static double getTotal(WeShopOrderSubmitView v) {
		return v.total;
	}

	public static void setTotal(WeShopOrderSubmitView v, double total) {
		// Sets the field only. The text view is written through getTotalView.
		v.total = total;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		return v.currency;
	}

	public static TextView getTotalView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_total);
	}

	public static TextView getQuantityView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_quantity);
	}

	public static View getAddressLayout(WeShopOrderSubmitView v) {
		return v.findViewById(R.id.order_address_layout);
	}

	public static View getAddPromptView(WeShopOrderSubmitView v) {
		return v.findViewById(R.id.order_add_prompt);
	}

	public static TextView getNameView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_receiver_name);
	}

	public static TextView getPhoneView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_receiver_phone);
	}

	public static TextView getAddressView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_receiver_address);
	}

	public static void showToast(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		// The toast is made on the activity passed in.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A message with one button that closes it.
	 */
	public static void showMessage(WeShopOrderSubmitView v, String message) {
		// Unlike the toast, the message stays until its button is pressed, and the button's
		// listener receives this view.
		new AlertDialog.Builder(v.activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.confirm, new OrderMessageDismissListener(v)).show();
	}
}
