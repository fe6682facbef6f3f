/*
 * Shows a four-column grid of share targets for the "ActionItem" extra. onCreate builds the four
 * ShareItems in fixed order, and ShareAdapter and ShareItemClickListener take over from there. The
 * static accessors let those helpers reach the loading dialog, the sharing flag, the result, the
 * handler and the item's title, icon url and value. showMessage puts up a confirm dialog whose
 * button is handled by ShareDialogClickListener.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareAdapter;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Shares what an action points at: one cell per way of sharing. The action's title, icon and
 * value are what is shared.
 */
public class ShareActivity extends Activity {
	/**
	 * Holds ShareItems in grid order, because the adapter is given this same list.
	 */
	private List shareItems = new ArrayList();
	private LoadingDialog loadingDialog;
	/**
	 * Set and read only through setSharing and isSharing, which the helpers call.
	 */
	private boolean sharing;
	private ActionItem actionItem;
	private ActionInfo shareResult;
	/**
	 * Created with the activity on the main thread, so posts from the helpers run there.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setTitle(R.string.share_title);
		// These three getters dereference actionItem, so they need this extra to be present.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Each cell gets its own number, 1 to 4, in the order the cells appear in the grid.
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_sina, getString(R.string.share_sina), 3));
		shareItems.add(new ShareItem(this, R.drawable.share_tencent, getString(R.string.share_tencent), 4));
		GridView grid = new GridView(this);
		// Four columns place all four targets in a single row.
		grid.setNumColumns(4);
		grid.setAdapter(new ShareAdapter(this, this, shareItems));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(grid);
	}

	public static List getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	/**
	 * The dialog is built on the context passed in, which need not be a, while its button listener
	 * is tied to a.
	 */
	public static void showMessage(ShareActivity a, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.confirm, new ShareDialogClickListener(a)).show();
	}

	public static LoadingDialog getLoadingDialog(ShareActivity a) {
		return a.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity a, LoadingDialog dialog) {
		a.loadingDialog = dialog;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean sharing) {
		a.sharing = sharing;
	}

	public static ActionItem getActionItem(ShareActivity a) {
		return a.actionItem;
	}

	public static String getShareTitle(ShareActivity a) {
		return a.actionItem.title;
	}

	public static String getImageUrl(ShareActivity a) {
		return a.actionItem.iconUrl;
	}

	public static String getDescription(ShareActivity a) {
		return a.actionItem.value;
	}

	public static ActionInfo getShareResult(ShareActivity a) {
		return a.shareResult;
	}

	public static void setShareResult(ShareActivity a, ActionInfo result) {
		a.shareResult = result;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}
}
