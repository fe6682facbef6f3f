/*
 * Shows comments in a paged list above an input bar, hiding the input for order comments (type
 * 222). The constructor makes this view the activity's result listener and refresh callback, then
 * loads page 1. Every load runs CommentLoadTask on a new thread, and that task reaches page,
 * pageCount, comments and the adapter through the static accessors. updateList posts
 * CommentListRefresher to the handler so the list changes on the UI thread. load sets loading
 * itself, and setLoading is the only place it is cleared.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultListener;
import unnamed.CommentAdapter;
import unnamed.CommentItem;
import unnamed.CommentListRefresher;
import unnamed.CommentLoadTask;
import unnamed.CommentReloadTask;
import unnamed.CommentResult;
import unnamed.CommentSubmitTask;
import unnamed.CommonUtils;
import unnamed.EmptyDismissListener;
import unnamed.ListCallback;
import unnamed.LoadCallback;

/**
 * The comments of an item (type 221) or of orders (type 222, the order comments), 20 a page, the
 * next page when the list's end shows. An item's comments take a new comment or a reply from the
 * input below; order comments take an evaluation with photos instead, and reload when it is in.
 */
public class WeShopCommentListView extends LinearLayout implements ListCallback, LoadCallback, ActivityResultListener, View.OnClickListener {
	/**
	 * The list; lastPage holds once the last page is in.
	 */
	public static class PagedListView extends ListView {
		/**
		 * Set outside this class; onLoadMore stops requesting pages once it holds.
		 */
		public boolean lastPage;

		public PagedListView(Context context) {
			super(context);
		}
	}

	private final BaseActivity activity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler();
	/**
	 * Final and handed out through getComments, so the task and the adapter always share this one
	 * list.
	 */
	private final ArrayList comments = new ArrayList();
	private final PagedListView listView;
	private final EditText input;
	private final InputMethodManager inputManager;
	private CommentResult commentResult;
	private CommentAdapter commentAdapter;
	/**
	 * The page the next load fetches: refresh resets it to 1 and onLoadMore raises it before
	 * loading.
	 */
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	/**
	 * Marks a load that should replace the pages shown; setLoading clears it whenever loading
	 * ends.
	 */
	private boolean reloading;
	/**
	 * Empty while no reply is pending.
	 */
	private String replyText = "";
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		actionItem = item;
		setOrientation(VERTICAL);
		listView = new PagedListView(activity);
		// Zero height with weight 1 lets the list take the space left above the bar.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		input = new EditText(activity);
		input.setId(R.id.comment_input);
		input.setVisibility(isOrderComments() ? GONE : VISIBLE);
		bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setId(R.id.comment_send);
		send.setText(isOrderComments() ? R.string.comment_evaluate : R.string.detail_send);
		send.setOnClickListener(this);
		bar.addView(send);
		addView(bar);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// These assignments replace whatever listener and callback the activity held before.
		activity.resultListener = this;
		activity.refreshCallback = this;
		load();
	}

	private boolean isOrderComments() {
		return actionItem.type == ActivityLauncher.TYPE_ORDER_COMMENTS;
	}

	private void load() {
		// Set before the thread starts, so onLoadMore or refresh on the UI thread cannot begin a
		// second load in the meantime.
		loading = true;
		new Thread(new CommentLoadTask(this)).start();
	}

	/**
	 * The list's end shows: the next page, unless the last is in or one is loading.
	 */
	@Override
	public void onLoadMore() {
		if (!loading && !listView.lastPage) {
			page++;
			load();
		}
	}

	/**
	 * The host's refresh: page 1 again, in place of the pages shown.
	 */
	@Override
	public void refresh() {
		if (!loading) {
			page = 1;
			reloading = true;
			load();
		}
	}

	/**
	 * An evaluation posted as a comment (result 222) reloads the order comments.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 222 reloads, through CommentReloadTask, which runs without setting
		// loading here. Every other result is ignored.
		if (resultCode == 222) {
			new Thread(new CommentReloadTask(this)).start();
		}
	}

	/**
	 * Order comments: opens the evaluation. Else posts the input, as a reply while it still starts
	 * with the reply's "@nick:".
	 */
	@Override
	public void onClick(View v) {
		if (isOrderComments()) {
			// When the login check fails, nothing opens.
			if (CommonUtils.checkLogin(activity)) {
				ActionItem evaluation = new ActionItem();
				evaluation.type = ActivityLauncher.TYPE_EVALUATION;
				evaluation.isComment = true;
				evaluation.title = activity.getString(R.string.comment_evaluate);
				// The evaluation gets the same actionParam, which ties it to these order comments.
				evaluation.actionParam = actionItem.actionParam;
				ActivityLauncher.launch(activity, evaluation, null);
			}
			return;
		}
		String text = input.getText().toString().trim();
		// Text that is blank after trimming is not sent.
		if (text.length() == 0 || !CommonUtils.checkLogin(activity)) {
			return;
		}
		// Text counts as a reply only while it still starts with the reply prefix. For example,
		// with replyText "@x:", the text "@x: ok" is sent with both ids, while "ok" is sent as a
		// plain comment with ids 0 and 0.
		boolean reply = replyText.length() > 0 && text.startsWith(replyText);
		new Thread(new CommentSubmitTask(this, text, reply ? replyUserId : 0, reply ? replyCommentId : 0)).start();
		// Cleared after every submit, so the next post is plain unless reply is called again. The
		// input text itself is left as it is.
		replyText = "";
	}

	/**
	 * Starts a reply to the comment: "@nick:" in the input, with the keyboard up.
	 */
	public static void reply(WeShopCommentListView v, CommentItem comment) {
		v.replyText = "@" + comment.nickname + ":";
		v.replyUserId = comment.userId;
		v.replyCommentId = comment.commentId;
		v.input.setText(v.replyText);
		// The cursor goes after the prefix so the user types the reply straight after it.
		v.input.setSelection(v.replyText.length());
		v.input.requestFocus();
		v.inputManager.showSoftInput(v.input, 0);
	}

	/**
	 * Shows the page that the load task stored; called off the UI thread.
	 */
	public static void updateList(WeShopCommentListView v) {
		v.handler.post(new CommentListRefresher(v));
	}

	public static void showMessage(WeShopCommentListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new EmptyDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView v) {
		return v.actionItem;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static CommentResult getCommentResult(WeShopCommentListView v) {
		return v.commentResult;
	}

	public static void setCommentResult(WeShopCommentListView v, CommentResult result) {
		v.commentResult = result;
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static PagedListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static ListCallback getListCallback(WeShopCommentListView v) {
		return v;
	}

	public static int getPage(WeShopCommentListView v) {
		return v.page;
	}

	public static void setPage(WeShopCommentListView v, int page) {
		v.page = page;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static boolean isReloading(WeShopCommentListView v) {
		return v.reloading;
	}

	public static void setReloading(WeShopCommentListView v, boolean reloading) {
		v.reloading = reloading;
	}

	/**
	 * Loading ends a reload too.
	 */
	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
		// Setting loading true leaves reloading as it was; setting it false always clears
		// reloading too.
		v.reloading = v.reloading && loading;
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return v.input;
	}

	public static InputMethodManager getInputManager(WeShopCommentListView v) {
		return v.inputManager;
	}
}
