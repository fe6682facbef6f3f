/*
 * Builds the add-or-edit address form from the launching intent. In edit mode the passed address
 * fills the region labels, the text fields, the default box and the region ids; otherwise a new
 * empty address is used. The region row launches the picker screen for a result, which arrives
 * through the ReceiverAddressResultListener installed on the activity. The static accessors let
 * the save, result and dialog listeners reach the views, the region ids and the cached picker
 * levels, and getReceiverInfo copies the picked ids into the address before handing it out.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;
import unnamed.CityInfo;
import unnamed.AddressMessageClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressResultListener;
import unnamed.ReceiverAddressScreen;
import unnamed.SaveAddressListener;

/**
 * The form that adds a receiver address, or edits the one given (IsModify): the region, picked
 * in the region picker, the street, name, mobile, post code and whether it is the default. Opened
 * for a user without addresses (IsFirst) it says to add the first one.
 */
public class WeShopReceiverAddressAddView extends LinearLayout implements View.OnClickListener {
	/**
	 * The ids of the region picked.
	 */
	public static final class CityCodes {
		/**
		 * All three ids stay 0 for a new address until a region is picked; in edit mode the
		 * constructor seeds them from the address.
		 */
		public int province;
		public int city;
		public int district;
	}

	/**
	 * Public and created in the constructor; code outside this class reads it directly.
	 */
	public Dialog progressDialog;
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final boolean modify;
	/**
	 * In edit mode this is the intent's own object, which getReceiverInfo fills and returns.
	 * IsModify needs a ReceiverInfo extra, since the constructor reads its fullAddress at once.
	 */
	private final ReceiverAddress receiverInfo;
	private final CityCodes cityCodes = new CityCodes();
	/**
	 * Only stored here, by setPreCities, and handed out by getPreCities.
	 */
	private ArrayList<CityInfo> preCities;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_receiver_add, this);
		Intent intent = activity.getIntent();
		modify = intent.getBooleanExtra("IsModify", false);
		receiverInfo = modify ? (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo") : new ReceiverAddress();
		if (modify) {
			// The split is unlimited, and only the first three pieces are shown. For example, "A B
			// C D" puts A, B and C in the province, city and district labels and ignores D. Fewer
			// pieces leave the later labels as laid out.
			String[] regions = receiverInfo.fullAddress.split(" ");
			for (int i = 0; i < 3 && i < regions.length; i++) {
				((TextView) findViewById(i == 0 ? R.id.address_province : i == 1 ? R.id.address_city : R.id.address_district)).setText(regions[i]);
			}
			// Seeding the ids means saving without opening the picker keeps the address's region.
			cityCodes.province = receiverInfo.provinceId;
			cityCodes.city = receiverInfo.cityId;
			cityCodes.district = receiverInfo.districtId;
			getAddressView(this).setText(receiverInfo.address);
			getNameView(this).setText(receiverInfo.receiverName);
			getMobileView(this).setText(receiverInfo.mobileNumber);
			getPostCodeView(this).setText(receiverInfo.postCode);
			((CheckBox) findViewById(R.id.address_is_default)).setChecked(receiverInfo.isDefault);
		}
		progressDialog = LoadingDialog.create(activity);
		findViewById(R.id.address_region).setOnClickListener(this);
		SaveAddressListener save = new SaveAddressListener(this);
		findViewById(R.id.address_save).setOnClickListener(save);
		// Replaces any result listener the activity held. The picker's answer comes back through
		// this listener.
		activity.resultListener = new ReceiverAddressResultListener(this);
		// The tip is shown last so it can be handed the save listener already wired to the button.
		if (intent.getBooleanExtra("IsFirst", false)) {
			new ReceiverAddressScreen(save).showFirstTip();
		}
	}

	/**
	 * The region row opens the picker at the provinces.
	 */
	@Override
	public void onClick(View v) {
		ActionItem picker = new ActionItem();
		picker.actionType = ActivityLauncher.TYPE_SELECT_CITY;
		picker.title = activity.getString(R.string.address_region);
		// The picker runs in another BaseActivity, told what to show by the "ActionItem" extra.
		// Its result comes back under REQUEST_ACTION.
		activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", picker), BaseActivity.REQUEST_ACTION);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	/**
	 * The address as the form has it, its region the one picked.
	 */
	public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressAddView v) {
		// The ids are copied here rather than on each pick, so the returned address always carries
		// the latest ones when sync() runs.
		v.receiverInfo.provinceId = v.cityCodes.province;
		v.receiverInfo.cityId = v.cityCodes.city;
		v.receiverInfo.districtId = v.cityCodes.district;
		v.receiverInfo.sync();
		return v.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		return ((CheckBox) v.findViewById(R.id.address_is_default)).isChecked();
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView v) {
		return (TextView) v.findViewById(R.id.address_province);
	}

	public static TextView getCityView(WeShopReceiverAddressAddView v) {
		return (TextView) v.findViewById(R.id.address_city);
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView v) {
		return (TextView) v.findViewById(R.id.address_district);
	}

	public static EditText getAddressView(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.address_street);
	}

	public static EditText getNameView(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.address_name);
	}

	public static EditText getMobileView(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.address_mobile);
	}

	public static EditText getPostCodeView(WeShopReceiverAddressAddView v) {
		return (EditText) v.findViewById(R.id.address_postcode);
	}

	public static ArrayList<CityInfo> getPreCities(WeShopReceiverAddressAddView v) {
		return v.preCities;
	}

	public static void setPreCities(WeShopReceiverAddressAddView v, ArrayList<CityInfo> cities) {
		v.preCities = cities;
	}

	public static CityCodes getCityCodes(WeShopReceiverAddressAddView v) {
		return v.cityCodes;
	}

	/**
	 * The confirm button runs AddressMessageClickListener for this form.
	 */
	public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.confirm, new AddressMessageClickListener(v)).show();
	}

	public static void showToast(WeShopReceiverAddressAddView v, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
