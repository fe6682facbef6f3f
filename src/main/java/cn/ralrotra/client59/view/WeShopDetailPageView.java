/*
 * Builds the page from the weshop_detail layout in the constructor, then setData fills it from an
 * ItemInfo and hands this view to the listener, adapter and task objects it creates. Those helpers
 * reach the page only through the static accessors at the bottom, so the fields are state shared
 * with them and with the auto-scroll and comment-send threads. setData must run before any click,
 * layout pass or callback that touches activity, detail, the adapters or the count view, all null
 * until then. The slide-up panel's position is its translationY, kept by collapsed, animating,
 * onLayout and offsetExpandPanel together.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyBorderTextView;
import cn.ralrotra.client59.component.MyGallery;
import cn.ralrotra.client59.component.MyRange;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.BuyClickListener;
import unnamed.CartCountTask;
import unnamed.DetailCommentAdapter;
import unnamed.CommentSendTask;
import unnamed.CommonUtils;
import unnamed.ConsultClickListener;
import unnamed.DetailImageAdapter;
import unnamed.DialogDismissListener;
import unnamed.ExpandClickListener;
import unnamed.ExpandToggleListener;
import unnamed.FavClickListener;
import unnamed.FilterClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ItemInfo;
import unnamed.LoadingDialog;
import unnamed.ShareClickListener;
import unnamed.ShopItem;
import unnamed.SkuFirstClickListener;
import unnamed.SkuSelectClickListener;
import unnamed.TabClickListener;

/**
 * An item's page: its pictures, price and favourites, the users linked to it, its comments with
 * their input, and a bottom bar whose panel slides open for the SKU, count and total before the
 * item goes to the cart or is bought.
 */
public class WeShopDetailPageView extends RelativeLayout implements View.OnClickListener, MyRange.OnValueChangeListener {
	private BaseActivity activity;
	private ItemInfo detail;
	/**
	 * Created during construction, so it posts to the looper of the thread that built the view;
	 * helpers get it through getUiHandler.
	 */
	private final Handler uiHandler = new Handler();
	private LoadingDialog progressDialog;
	private MyGallery gallery;
	private GridView thumbnailGrid;
	private View expandPanel;
	private View arrowView;
	private TextView cartCountView;
	private TextView stockTextView;
	private TextView totalPriceView;
	private TextView favoriteView;
	private MyRange countView;
	private MyBorderTextView[] firstSkuViews;
	private MyBorderTextView[] secondSkuViews;
	/**
	 * Index of the chosen option in firstSkuViews, -1 while none is chosen; secondSkuIndex and
	 * skuId also start at -1 and change only through their setters.
	 */
	private int firstSkuIndex = -1;
	private int secondSkuIndex = -1;
	private long skuId = -1;
	/**
	 * Base of the total; setData sets it from the listed price, and setUnitPrice replaces it
	 * without refreshing the total text itself.
	 */
	private double unitPrice;
	private boolean animating;
	/**
	 * Boxed and starts TRUE, so the panel begins hidden; onLayout and isSkuPanelHidden unbox it,
	 * so setCollapsed must never be given null.
	 */
	private Boolean collapsed = Boolean.TRUE;
	private boolean scrollBackward;
	private boolean userScrolled;
	private DetailCommentAdapter commentAdapter;
	private ListView commentListView;
	private TextView emptyTextView;
	private EditText commentInput;
	private Drawable inputBackground;
	/**
	 * Empty while not replying; onClick treats a send as a reply only when the typed text still
	 * begins with this prefix, and commentAdded clears it.
	 */
	private String replyText = "";
	private long replyUserId;
	private long replyCommentId;

	public WeShopDetailPageView(Context context) {
		super(context);
		// The layout is attached to this view, which is why the findViewById calls below find its
		// children.
		inflate(context, R.layout.weshop_detail, this);
		gallery = (MyGallery) findViewById(R.id.detail_gallery);
		thumbnailGrid = (GridView) findViewById(R.id.detail_thumbs);
		expandPanel = findViewById(R.id.detail_panel);
		arrowView = findViewById(R.id.detail_arrow);
		cartCountView = (TextView) findViewById(R.id.detail_cart_count);
		stockTextView = (TextView) findViewById(R.id.detail_stock);
		totalPriceView = (TextView) findViewById(R.id.detail_total);
		favoriteView = (TextView) findViewById(R.id.detail_fav);
		commentListView = (ListView) findViewById(R.id.detail_comment_list);
		emptyTextView = (TextView) findViewById(R.id.detail_comment_empty);
		commentInput = (EditText) findViewById(R.id.detail_comment_input);
		// Kept so commentAdded can put the input's original background back.
		inputBackground = commentInput.getBackground();
	}

	/**
	 * Shows the item and wires the page's buttons.
	 */
	public void setData(BaseActivity activity, ActionItem actionItem, ItemInfo info) {
		this.activity = activity;
		detail = info;
		progressDialog = LoadingDialog.create(activity);
		ShopItem item = info.item;
		((TextView) findViewById(R.id.detail_title)).setText(item.title);
		((TextView) findViewById(R.id.detail_price)).setText(item.priceInfo.currency + item.priceInfo.price);
		// Needs detail and activity, so it must follow the two assignments above.
		showFavorite(this);
		// Integer math, multiplying first: a screenWidth of 1080 gives 739 * 1080 / 1000 = 798 px.
		gallery.getLayoutParams().height = 739 * activity.screenWidth / 1000;
		gallery.setAdapter(new DetailImageAdapter(this, item.pictures));
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		// Auto-scroll starts only with two or more pictures; as a daemon thread it does not keep
		// the process alive on its own.
		if (item.pictures.size() > 1) {
			Thread scroller = new Thread(new AutoScrollRunnable(this));
			scroller.setDaemon(true);
			scroller.start();
		}
		thumbnailGrid.setAdapter(new ImageGridAdapter(this, info.pics));
		// Each row's views are in the same order as its values, so an index into the array is also
		// an index into the values list.
		firstSkuViews = skuViews(item.firstSkuValues, R.id.detail_sku1, new SkuFirstClickListener(this));
		secondSkuViews = skuViews(item.secondSkuValues, R.id.detail_sku2, new SkuSelectClickListener(this));
		countView = new MyRange(activity);
		countView.setOnValueChangeListener(this);
		((ViewGroup) findViewById(R.id.detail_count)).addView(countView);
		// Must come before onValueChange(1), which multiplies by unitPrice; a price string that is
		// not a number throws NumberFormatException here.
		unitPrice = Double.parseDouble(item.priceInfo.price);
		// Shows the total for a count of 1 before the user touches the count.
		onValueChange(1);
		commentAdapter = new DetailCommentAdapter(this, info.comments);
		commentListView.setAdapter(commentAdapter);
		emptyTextView.setText(R.string.comments_empty);
		// Chooses between the list and the empty text from the adapter's count of the initial
		// comments.
		showComments();
		arrowView.setOnClickListener(new ExpandToggleListener(this));
		findViewById(R.id.detail_add).setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new BuyClickListener(this));
		favoriteView.setOnClickListener(new FavClickListener(this));
		findViewById(R.id.detail_consult).setOnClickListener(new ConsultClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.detail_filter).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.detail_tab).setOnClickListener(new TabClickListener(this));
		findViewById(R.id.detail_cart).setOnClickListener(this);
		findViewById(R.id.detail_send).setOnClickListener(this);
		// Fetches the cart count into cartCountView in the background.
		new CartCountTask(activity, cartCountView, null).execute();
	}

	/**
	 * One option a value, in the row of the given id, which hides when there are none.
	 */
	private MyBorderTextView[] skuViews(ArrayList values, int rowId, View.OnClickListener listener) {
		LinearLayout row = (LinearLayout) findViewById(rowId);
		MyBorderTextView[] views = new MyBorderTextView[values.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText((String) values.get(i));
			views[i].setOnClickListener(listener);
			row.addView(views[i]);
		}
		// With no values the array is empty and the row is hidden rather than shown blank.
		row.setVisibility(views.length > 0 ? View.VISIBLE : View.GONE);
		return views;
	}

	/**
	 * Shows a part of the page; the item's own, tab 0, is at its top.
	 */
	public void setTab(int tab) {
		((ScrollView) findViewById(R.id.detail_scroll)).smoothScrollTo(0, 0);
	}

	/**
	 * The total for the count at the unit price.
	 */
	@Override
	public void onValueChange(int value) {
		// Two decimals: unitPrice 12.5 and value 3 give "$37.50".
		totalPriceView.setText(detail.item.priceInfo.currency + String.format("%.2f", unitPrice * value));
	}

	/**
	 * The cart button opens the cart; the send button posts the input, as a reply while it still
	 * starts with the reply's "@nick:".
	 */
	@Override
	public void onClick(View v) {
		// The cart button launches the cart screen and returns before the comment input is read.
		if (v.getId() == R.id.detail_cart) {
			ActionItem cart = new ActionItem();
			cart.type = ActivityLauncher.TYPE_SHOP_CART;
			ActivityLauncher.launch(activity, cart, null);
			return;
		}
		String text = commentInput.getText().toString().trim();
		// Nothing is sent for blank (after trimming) input or when CommonUtils.checkLogin returns
		// false.
		if (text.length() == 0 || !CommonUtils.checkLogin(activity)) {
			return;
		}
		// With replyText "@nick:", the text "@nick: thanks" goes as a reply with the stored ids;
		// if the prefix was edited away it goes as a plain comment with both ids 0.
		boolean reply = replyText.length() > 0 && text.startsWith(replyText);
		progressDialog.show();
		// The dialog is shown first, then the post runs on its own thread so the UI thread does
		// not wait on it.
		new Thread(new CommentSendTask(this, text, reply ? replyUserId : 0, reply ? replyCommentId : 0)).start();
	}

	/**
	 * After a comment was posted: the list shows, the input empties and the reply ends.
	 */
	public static void commentAdded(WeShopDetailPageView v) {
		v.showComments();
		v.commentInput.setText("");
		v.commentInput.setBackground(v.inputBackground);
		v.replyText = "";
	}

	private void showComments() {
		// Reads the adapter's current count, so it must run after the adapter's data changes.
		boolean empty = commentAdapter.getCount() == 0;
		commentListView.setVisibility(empty ? View.GONE : View.VISIBLE);
		emptyTextView.setVisibility(empty ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows whether the item is a favourite and its favourite count.
	 */
	public static void showFavorite(WeShopDetailPageView v) {
		ShopItem item = v.detail.item;
		// For example the "on" or "off" string followed by "(12)" for a count of 12.
		v.favoriteView.setText(v.activity.getString(item.isFavorite ? R.string.detail_fav_on : R.string.detail_fav_off) + "(" + item.favoriteCount + ")");
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener(v)).show();
	}

	/**
	 * Keeps a collapsed panel out of sight below its place.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The panel's height is known only after layout, so hiding happens here; skipping it while
		// animating keeps a relayout from overwriting the animation's translation.
		if (collapsed.booleanValue() && !animating) {
			expandPanel.setTranslationY(expandPanel.getHeight());
		}
	}

	/**
	 * Moves the panel by dy, a positive dy showing more of it, between shut and fully open.
	 */
	public static void offsetExpandPanel(WeShopDetailPageView v, int dy) {
		// Translation is clamped to 0..height: with height 400 and translation 400 (shut), dy 150
		// gives 250 and dy 500 gives 0; a negative dy hides it again.
		v.expandPanel.setTranslationY(Math.max(0, Math.min(v.expandPanel.getHeight(), v.expandPanel.getTranslationY() - dy)));
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static ItemInfo getDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	/**
	 * Throws NullPointerException if called before setData has set detail.
	 */
	public static long getItemId(WeShopDetailPageView v) {
		return v.detail.item.itemId;
	}

	public static Handler getUiHandler(WeShopDetailPageView v) {
		return v.uiHandler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView v) {
		return v.progressDialog;
	}

	public static MyGallery getGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	public static GridView getThumbnailGrid(WeShopDetailPageView v) {
		return v.thumbnailGrid;
	}

	public static boolean isScrollBackward(WeShopDetailPageView v) {
		return v.scrollBackward;
	}

	public static void setScrollBackward(WeShopDetailPageView v, boolean backward) {
		v.scrollBackward = backward;
	}

	public static void setUserScrolled(WeShopDetailPageView v, boolean userScrolled) {
		v.userScrolled = userScrolled;
	}

	public static View getExpandPanel(WeShopDetailPageView v) {
		return v.expandPanel;
	}

	/**
	 * Returns the same view as getExpandPanel.
	 */
	public static View getSkuPanel(WeShopDetailPageView v) {
		return v.expandPanel;
	}

	/**
	 * True while the panel is collapsed.
	 */
	public static boolean isSkuPanelHidden(WeShopDetailPageView v) {
		return v.collapsed.booleanValue();
	}

	public static View getArrowView(WeShopDetailPageView v) {
		return v.arrowView;
	}

	public static boolean isAnimating(WeShopDetailPageView v) {
		return v.animating;
	}

	public static void setAnimating(WeShopDetailPageView v, boolean animating) {
		v.animating = animating;
	}

	public static Boolean isCollapsed(WeShopDetailPageView v) {
		return v.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView v, Boolean collapsed) {
		v.collapsed = collapsed;
	}

	public static MyBorderTextView[] getFirstSkuViews(WeShopDetailPageView v) {
		return v.firstSkuViews;
	}

	public static MyBorderTextView[] getSecondSkuViews(WeShopDetailPageView v) {
		return v.secondSkuViews;
	}

	public static int getFirstSkuIndex(WeShopDetailPageView v) {
		return v.firstSkuIndex;
	}

	public static void setFirstSkuIndex(WeShopDetailPageView v, int index) {
		v.firstSkuIndex = index;
	}

	public static int getSecondSkuIndex(WeShopDetailPageView v) {
		return v.secondSkuIndex;
	}

	public static void setSecondSkuIndex(WeShopDetailPageView v, int index) {
		v.secondSkuIndex = index;
	}

	public static long getSkuId(WeShopDetailPageView v) {
		return v.skuId;
	}

	public static void setSkuId(WeShopDetailPageView v, long skuId) {
		v.skuId = skuId;
	}

	public static double getUnitPrice(WeShopDetailPageView v) {
		return v.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView v, double price) {
		v.unitPrice = price;
	}

	public static MyRange getCountView(WeShopDetailPageView v) {
		return v.countView;
	}

	public static TextView getStockTextView(WeShopDetailPageView v) {
		return v.stockTextView;
	}

	public static TextView getTotalPriceView(WeShopDetailPageView v) {
		return v.totalPriceView;
	}

	public static TextView getCartCountView(WeShopDetailPageView v) {
		return v.cartCountView;
	}

	public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static ListView getCommentListView(WeShopDetailPageView v) {
		return v.commentListView;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView v) {
		return v.emptyTextView;
	}

	public static EditText getCommentInput(WeShopDetailPageView v) {
		return v.commentInput;
	}

	public static String getReplyText(WeShopDetailPageView v) {
		return v.replyText;
	}

	public static void setReplyText(WeShopDetailPageView v, String text) {
		v.replyText = text;
	}

	public static void setReplyUserId(WeShopDetailPageView v, long userId) {
		v.replyUserId = userId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long commentId) {
		v.replyCommentId = commentId;
	}
}
