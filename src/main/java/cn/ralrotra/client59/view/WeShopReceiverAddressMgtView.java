/*
 * Lists the user's addresses in a ListView under an add button, both built in code by the
 * constructor. bind must follow construction. It stores the activity and address info, creates the
 * progress dialog, installs the result listener and runs SetupAddressListRunnable directly on the
 * calling thread. reloadAddresses runs LoadAddressListTask on a new thread, and setupAddressList
 * posts the setup runnable so work on another thread can refresh the list.
 */
package cn.ralrotra.client59.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.AddressInfo;
import unnamed.AddressMgtResultListener;
import unnamed.LoadAddressListTask;
import unnamed.LoadingDialog;
import unnamed.SetupAddressListRunnable;

/**
 * The user's receiver addresses, the default one marked: a row's "choose" returns it to the screen
 * that asked, its "detail" opens it; the button adds one, and the list reloads after an add or a
 * new default.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	/**
	 * Null until bind runs, as are the address info and progress dialog.
	 */
	private BaseActivity activity;
	private AddressInfo addressInfo;
	/**
	 * Handler() binds to the looper of the thread that builds the view, so build it on the UI
	 * thread for setupAddressList's posts to run there.
	 */
	private final Handler handler = new Handler();
	private final Button addButton;
	private final ListView listView;
	private Dialog progressDialog;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		addButton = new Button(context);
		addButton.setText(R.string.address_add);
		addView(addButton);
		listView = new ListView(context);
		// A height of 0 with weight 1 makes the list take all the space left below the button.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void bind(BaseActivity activity, AddressInfo info) {
		this.activity = activity;
		addressInfo = info;
		progressDialog = LoadingDialog.create(activity);
		activity.resultListener = new AddressMgtResultListener(this);
		// Runs synchronously, so bind must itself be called on the UI thread.
		new SetupAddressListRunnable(this).run();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
		return v.activity;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView v) {
		return v.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView v) {
		return v.listView;
	}

	public static AddressInfo getAddressInfo(WeShopReceiverAddressMgtView v) {
		return v.addressInfo;
	}

	public static void setAddressInfo(WeShopReceiverAddressMgtView v, AddressInfo info) {
		v.addressInfo = info;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
		return v.progressDialog;
	}

	public static void reloadAddresses(WeShopReceiverAddressMgtView v) {
		// Each call starts a separate thread, and nothing here stops two loads from overlapping.
		new Thread(new LoadAddressListTask(v)).start();
	}

	/**
	 * Shows the address info just set, from any thread.
	 */
	public static void setupAddressList(WeShopReceiverAddressMgtView v) {
		v.handler.post(new SetupAddressListRunnable(v));
	}
}
