/*
 * Shows one level of the region picker as a list. The intent supplies the level, the regions
 * picked so far and, optionally, the list to show. Without that list, the constructor shows the
 * progress dialog and runs this view on a new thread. The thread fetches a list from ApiClient,
 * then, on the UI thread, sets the adapter or shows an error dialog. SelectCityResultListener
 * becomes the activity's result listener, and the adapter and listener reach the state through the
 * static accessors.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ApiClient;
import unnamed.CityInfo;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the region picker ("level": 0 provinces, 1 cities, 2 districts). Above the regions
 * of a level stand the ones picked so far ("preCity"), which lead back; its list ("cityListInfo")
 * holds both. The provinces are loaded here.
 */
public class WeShopSelectCityView extends ListView implements Runnable {
	private final BaseActivity activity;
	private final int level;
	private final ArrayList<CityInfo> selectedCities;
	private final Dialog progressDialog;
	private CityListResult provinces;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		Intent intent = activity.getIntent();
		level = intent.getIntExtra("level", 0);
		ArrayList<CityInfo> picked = intent.getParcelableArrayListExtra("preCity");
		// A missing "preCity" gives an empty list, so getSelectedCities never returns null.
		selectedCities = picked != null ? picked : new ArrayList<CityInfo>();
		progressDialog = LoadingDialog.create(activity);
		activity.resultListener = new SelectCityResultListener(this);
		CityListResult cities = (CityListResult) intent.getSerializableExtra("cityListInfo");
		// A list passed in the intent skips the network load entirely.
		if (cities != null) {
			setAdapter(new CityListAdapter(this, activity, cities.cities));
		} else {
			progressDialog.show();
			new Thread(this).start();
		}
	}

	/**
	 * Loads the provinces, then shows them or the server's message.
	 */
	@Override
	public void run() {
		try {
			// The call passes the same argument, 0, whatever level the intent gave.
			provinces = ApiClient.loadCityList(activity, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog and adapter are UI objects, so the result is handled on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
				// A result that arrived but did not succeed shows its own status message instead
				// of the list.
				if (provinces != null && provinces.status.success) {
					setAdapter(new CityListAdapter(WeShopSelectCityView.this, activity, provinces.cities));
				} else {
					new AlertDialog.Builder(activity).setTitle(R.string.dialog_tips)
							.setMessage(provinces == null ? activity.getString(R.string.error_exception) : provinces.status.message)
							.setPositiveButton(R.string.confirm, null).show();
				}
			}
		});
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static Dialog getProgressDialog(WeShopSelectCityView v) {
		return v.progressDialog;
	}

	public static ArrayList<CityInfo> getSelectedCities(WeShopSelectCityView v) {
		return v.selectedCities;
	}
}
