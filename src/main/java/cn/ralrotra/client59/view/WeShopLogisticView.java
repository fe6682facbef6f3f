/*
 * Builds in code a vertical stack of package tabs, an elapsed-time label and an entry list that
 * takes the rest of the height. bindData sets the activity, dialog and an empty LogisticAdapter,
 * then acts as a tap on the first package through LogisticItemClickListener. That listener and the
 * adapter work through the static accessors, which share the date format, handler and the stored
 * lastYear, lastMonth and lastDay.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResponse;

/**
 * An order's logistics: a tab per package, the time since the oldest entry, and the package's
 * entries newest first, grouped by day (the newest highlighted).
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler();
	/**
	 * Shared through getDateFormat; SimpleDateFormat keeps internal state and is not meant for use
	 * by several threads at once.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final LinearLayout itemLayout;
	private final TextView elapsedLabel;
	private final ListView listView;
	private LogisticAdapter adapter;
	private Dialog progressDialog;
	/**
	 * Start at 0 and change only through their setters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		itemLayout = new LinearLayout(context);
		addView(itemLayout);
		elapsedLabel = new TextView(context);
		elapsedLabel.setPadding(12, 12, 12, 12);
		addView(elapsedLabel);
		listView = new ListView(context);
		// Height 0 with weight 1 makes the list fill what the tabs and label leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Shows the packages and loads the first one's entries.
	 */
	public void bindData(BaseActivity activity, LogisticResponse info) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		listView.setAdapter(adapter);
		// With no packages no dialog shows and nothing loads, so the list stays empty.
		if (info.packages.size() > 0) {
			progressDialog.show();
			// The listener is called directly with itemLayout as the clicked view, so the first
			// package loads as if its tab had been tapped.
			new LogisticItemClickListener(this, info.packages, (ActionItem) info.packages.get(0)).onClick(itemLayout);
		}
	}

	/**
	 * The package tabs, the selected one marked.
	 */
	public void showItems(List items, LinearLayout itemLayout) {
		// Tabs are rebuilt from scratch on each call, so the new selection replaces the old tabs.
		itemLayout.removeAllViews();
		for (Object object : items) {
			ActionItem item = (ActionItem) object;
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(12, 12, 12, 12);
			tab.setTextColor(item.selected ? Color.WHITE : Color.DKGRAY);
			// A selected tab gets white text on a solid colour; the others get dark grey text on a
			// transparent background.
			tab.setBackgroundColor(item.selected ? 0xffe4393c : Color.TRANSPARENT);
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			// Width 0 with weight 1 gives every tab an equal share of the row.
			itemLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static DateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static TextView getElapsedLabel(WeShopLogisticView v) {
		return v.elapsedLabel;
	}

	public static LinearLayout getItemLayout(WeShopLogisticView v) {
		return v.itemLayout;
	}

	public static int getLastYear(WeShopLogisticView v) {
		return v.lastYear;
	}

	public static void setLastYear(WeShopLogisticView v, int year) {
		v.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView v) {
		return v.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView v, int month) {
		v.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView v) {
		return v.lastDay;
	}

	public static void setLastDay(WeShopLogisticView v, int day) {
		v.lastDay = day;
	}

	public static void showMessage(WeShopLogisticView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.confirm, new DismissDialogClickListener(v)).show();
	}
}
