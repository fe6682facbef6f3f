/*
 * Builds the checkout screen for one cart result. It inflates the layout, sums the goods, adds one
 * note box per seller group under the list, and hands the save, submit and address buttons to
 * their listeners. The groups, the running total, the receiver and freight ids, and the gathered
 * submit params are kept here, and those listeners and the result listener read or change them
 * through public accessors. The total and its text view are kept apart: setCartItems sets both,
 * while addToTotal changes only the number.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.CartActivityResultListener;
import unnamed.CartAddressClickListener;
import unnamed.CartCheckoutClickListener;
import unnamed.CartComment;
import unnamed.CartDismissListener;
import unnamed.CartHolder;
import unnamed.CartItemRow;
import unnamed.CartResult;
import unnamed.CartSaveClickListener;
import unnamed.LoadingDialog;

/**
 * The cart's settlement: the receiver, the cart's rows by seller with their shipping, the total
 * of goods and freight, and the save and submit buttons.
 */
public class WeShopOrderCartView extends LinearLayout {
	/**
	 * The cart's groups: each an ArrayList whose first row is the seller's.
	 */
	public List cartGroups;
	/**
	 * The buyer's note to each seller of the cart, in the order of the groups.
	 */
	public List sellerComments = new ArrayList();
	private final BaseActivity activity;
	private final CartResult cart;
	private final CartHolder holder;
	private final Handler handler = new Handler();
	private final LoadingDialog loadingDialog;
	private final TextView totalView;
	/**
	 * The sum of price × num over the goods rows, plus whatever addToTotal has added since the
	 * last setCartItems.
	 */
	private double totalPrice;
	private long receiverId;
	private int freightAddressId;
	/**
	 * Filled by appendParam and emptied by getSubmitParams.
	 */
	private final StringBuilder submitParams = new StringBuilder();

	public WeShopOrderCartView(BaseActivity activity, CartResult cart) {
		super(activity);
		this.activity = activity;
		this.cart = cart;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_order_cart, this);
		loadingDialog = LoadingDialog.create(activity);
		// totalView and holder are set before setCartItems, which writes to the one and notifies
		// the other. Without them it would throw NullPointerException.
		totalView = (TextView) findViewById(R.id.cart_total);
		holder = new CartHolder(this);
		setCartItems(cart.groups);
		ListView list = (ListView) findViewById(R.id.cart_list);
		LinearLayout notes = new LinearLayout(activity);
		notes.setOrientation(VERTICAL);
		for (Object group : cart.groups) {
			// Row 0 of each group is the seller row. Its groupId keys the note, and its title ends
			// the hint.
			CartItemRow seller = (CartItemRow) ((List) group).get(0);
			CartComment comment = new CartComment(seller.groupId);
			EditText box = new EditText(activity);
			box.setHint(activity.getString(R.string.cart_note_hint) + seller.title);
			box.addTextChangedListener(comment);
			notes.addView(box);
			// Notes are added in group order, so note i belongs to group i of cartGroups.
			sellerComments.add(comment);
		}
		// The footer is added before setAdapter, as older Android versions require.
		list.addFooterView(notes);
		list.setAdapter(holder);
		findViewById(R.id.cart_save).setOnClickListener(new CartSaveClickListener(this));
		findViewById(R.id.cart_submit).setOnClickListener(new CartCheckoutClickListener(this));
		findViewById(R.id.cart_address).setOnClickListener(new CartAddressClickListener(this));
		// The result listener is given the holder as well as the view, so it can reach the rows.
		activity.resultListener = new CartActivityResultListener(this, holder);
	}

	public BaseActivity getActivity() {
		return activity;
	}

	public CartResult getCart() {
		return cart;
	}

	public String getCartId() {
		return cart.cartId;
	}

	public String getCurrencySymbol() {
		return cart.currency;
	}

	public LoadingDialog getLoadingDialog() {
		return loadingDialog;
	}

	public Handler getHandler() {
		return handler;
	}

	public void showMessage(BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new CartDismissListener(this)).show();
	}

	/**
	 * Shows the groups, and starts the total over from the goods alone.
	 */
	public void setCartItems(List groups) {
		cartGroups = groups;
		totalPrice = 0;
		for (Object group : groups) {
			List rows = (List) group;
			// Starts at 1 to skip the seller row. Example: a group of a seller row, 12.50 × 2 and
			// 3.00 × 1 sums to 28.0, shown as the currency symbol followed by 28.00.
			for (int i = 1; i < rows.size(); i++) {
				totalPrice += ((CartItemRow) rows.get(i)).price * ((CartItemRow) rows.get(i)).num;
			}
		}
		holder.notifyDataSetChanged();
		totalView.setText(cart.currency + String.format("%.2f", totalPrice));
	}

	public void addToTotal(double amount) {
		// Only the number changes. The caller writes the new total text through getTotalView, and
		// the next setCartItems drops the addition.
		totalPrice += amount;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public TextView getTotalView() {
		return totalView;
	}

	/**
	 * The receiver's name and phone.
	 */
	public TextView getAddressNameView() {
		// These views are looked up again in the inflated layout on each call.
		return (TextView) findViewById(R.id.cart_address_name);
	}

	/**
	 * The receiver's address.
	 */
	public TextView getAddressView() {
		return (TextView) findViewById(R.id.cart_address_text);
	}

	/**
	 * The prompt to add an address, while there is no receiver.
	 */
	public View getEmptyView() {
		return findViewById(R.id.cart_address_empty);
	}

	public long getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(long receiverId) {
		this.receiverId = receiverId;
	}

	/**
	 * The receiver address the freight was last asked for.
	 */
	public int getFreightAddressId() {
		return freightAddressId;
	}

	public void setFreightAddressId(int freightAddressId) {
		this.freightAddressId = freightAddressId;
	}

	/**
	 * Adds "&key=value" to what the submit sends besides the cart and the receiver.
	 */
	public void appendParam(String param) {
		submitParams.append(param);
	}

	/**
	 * What appendParam gathered, taken for one submit.
	 */
	public String getSubmitParams() {
		String params = submitParams.toString();
		// Emptied after reading, so gathered params go with one submit only. After
		// appendParam("&a=1") and appendParam("&b=2") it returns "&a=1&b=2" once, and nothing more
		// until something is appended again.
		submitParams.setLength(0);
		return params;
	}

	/**
	 * The picked receiver's name.
	 */
	public String getConsignee() {
		// Read from the cart as it was loaded, not from receiverId.
		return cart.receiver.receiverName;
	}

	/**
	 * The picked receiver's full address.
	 */
	public String getAddressDetail() {
		return cart.receiver.fullAddress;
	}
}
