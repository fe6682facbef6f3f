/*
 * Shows a message thread in a list above an input bar built in code. The constructor raises the
 * loading flag and starts a thread running the shared loadTask; each page that arrives goes
 * through addPage, which prepends it and lowers the flag. MessageHistoryPresenter handles the send
 * button and MessageHistoryScrollListener handles scrolling; both reach the state through the
 * static accessors.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.JumpAction;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryPresenter;
import unnamed.MessageHistoryScrollListener;
import unnamed.MessageLoadTask;

/**
 * The messages between the user and the seller that the action's params name (type 250), oldest on
 * top: the newest page first, older pages when the top shows, and a new message sent from below.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * The box the message is written in.
	 */
	public static class MessageInput extends EditText {
		public MessageInput(Context context) {
			super(context);
		}

		public String getMessage() {
			return getText().toString();
		}

		public void setMessage(String message) {
			setText(message);
		}
	}

	/**
	 * Null until the first page arrives; addPage uses this to tell the first page from older ones.
	 */
	public MessageHistoryAdapter adapter;
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final JumpAction target = new JumpAction();
	private final ArrayList messages = new ArrayList();
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * One Runnable reused for every load and handed out by getLoadTask.
	 */
	private final Runnable loadTask = new MessageLoadTask(this);
	private final ListView listView;
	private final MessageInput input;
	/**
	 * Empty until the first page sets it.
	 */
	private String lastTime = "";
	private int pageIndex;
	private int pageCount = 1;
	private boolean loading;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		target.params = item.actionParam;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		input = new MessageInput(activity);
		bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setId(R.id.message_send);
		send.setText(R.string.detail_send);
		send.setOnClickListener(new MessageHistoryPresenter(this));
		bar.addView(send);
		addView(bar);
		// The flag is raised before the first load thread starts; addPage lowers it.
		startLoading(this);
		new Thread(loadTask).start();
		listView.setOnScrollListener(new MessageHistoryScrollListener(this));
	}

	/**
	 * An older page came: it goes on top, the first one's newest time is the last time, and the
	 * list stays at the messages shown before.
	 */
	public static void addPage(WeShopMessageHistroyListView v, ArrayList page, int pageIndex, int pageCount, String newest) {
		// Prepending at index 0 keeps the oldest messages at the top.
		v.messages.addAll(0, page);
		v.pageIndex = pageIndex;
		v.pageCount = pageCount;
		if (v.adapter == null) {
			v.lastTime = newest;
			v.adapter = new MessageHistoryAdapter(v, v.activity, v.messages);
			v.listView.setAdapter(v.adapter);
			// On the first page the list jumps to its last, newest row: 20 messages select index
			// 19.
			v.listView.setSelection(v.messages.size() - 1);
		} else {
			v.adapter.notifyDataSetChanged();
			// With 15 older messages prepended, setSelection(15) puts the row that was on top back
			// at the top.
			v.listView.setSelection(page.size());
		}
		// Cleared only after the list is updated, so the next load can start.
		v.loading = false;
	}

	public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		// A null listener still closes the dialog when OK is tapped.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static JumpAction getTarget(WeShopMessageHistroyListView v) {
		return v.target;
	}

	public static MessageInput getMessageInput(WeShopMessageHistroyListView v) {
		return v.input;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static int getPageIndex(WeShopMessageHistroyListView v) {
		return v.pageIndex;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void startLoading(WeShopMessageHistroyListView v) {
		v.loading = true;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}
}
