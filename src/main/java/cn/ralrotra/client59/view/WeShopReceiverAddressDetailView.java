/*
 * Displays one address taken from the launching intent's "ReceiverInfo" extra. The space-separated
 * fullAddress gives the province, city and district labels, and the other fields fill the rest.
 * The modify and set-default buttons get listeners that hold this view, and
 * AddressDetailResultListener becomes the activity's result listener. These listeners reach the
 * address, handler, dialog and labels through the static accessors. setReceiverInfo swaps the held
 * address object without touching the labels.
 */
package cn.ralrotra.client59.view;

import android.app.Dialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.AddressDetailResultListener;
import unnamed.SetDefaultAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ReceiverAddress;

/**
 * One receiver address ("ReceiverInfo"): its receiver, mobile, region, street and post code, with
 * the buttons that edit it and make it the default.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final Dialog progressDialog;
	/**
	 * Not final: setReceiverInfo replaces it, and getReceiverInfo returns whichever object is
	 * current.
	 */
	private ReceiverAddress receiverInfo;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_receiver_detail, this);
		// The extra is required, because its fullAddress is read on the next line.
		receiverInfo = (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo");
		// The limit of 4 yields at most three region pieces plus a remainder, which the loop
		// ignores. For example, "A B C D E" gives A, B, C and "D E".
		String[] regions = receiverInfo.fullAddress.split(" ", 4);
		for (int i = 0; i < 3 && i < regions.length; i++) {
			(i == 0 ? getProvinceView(this) : i == 1 ? getCityView(this) : getDistrictView(this)).setText(regions[i]);
		}
		getAddressView(this).setText(receiverInfo.address);
		getNameView(this).setText(receiverInfo.receiverName);
		getMobileView(this).setText(receiverInfo.mobileNumber);
		getPostCodeView(this).setText(receiverInfo.postCode);
		// Created once here and handed to the listeners through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		findViewById(R.id.receiver_modify).setOnClickListener(new ModifyAddressClickListener(this));
		findViewById(R.id.receiver_default).setOnClickListener(new SetDefaultAddressClickListener(this));
		// Replaces any result listener the activity held before.
		activity.resultListener = new AddressDetailResultListener(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}

	public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverAddress info) {
		v.receiverInfo = info;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView v) {
		return (TextView) v.findViewById(R.id.receiver_province);
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView v) {
		return (TextView) v.findViewById(R.id.receiver_city);
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView v) {
		return (TextView) v.findViewById(R.id.receiver_district);
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView v) {
		return (TextView) v.findViewById(R.id.receiver_street);
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView v) {
		return (TextView) v.findViewById(R.id.receiver_name);
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView v) {
		return (TextView) v.findViewById(R.id.receiver_mobile);
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView v) {
		return (TextView) v.findViewById(R.id.receiver_postcode);
	}
}
