/*
 * Fills the province, city and district fields of the address form from the city list carried in
 * the returned intent.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressResultListener implements ActivityResultListener {
    private WeShopReceiverAddressAddView view;

    public ReceiverAddressResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BaseActivity.REQUEST_ACTION) {
            // Only result code 10000 is handled; other codes leave the stored list and the fields
            // unchanged.
            if (resultCode == 10000) {
                WeShopReceiverAddressAddView.setPreCities(view, data.getParcelableArrayListExtra("preCity"));
                // Entries are taken in order, one level each: a list of one sets only the
                // province, two add the city, three or more add the district, with later entries
                // ignored. A null or empty list is still stored but changes no field.
                if (WeShopReceiverAddressAddView.getPreCities(view) != null && WeShopReceiverAddressAddView.getPreCities(view).size() > 0) {
                    WeShopReceiverAddressAddView.getProvinceView(view).setText(WeShopReceiverAddressAddView.getPreCities(view).get(0).name);
                    WeShopReceiverAddressAddView.getCityCodes(view).province = WeShopReceiverAddressAddView.getPreCities(view).get(0).id;
                    if (WeShopReceiverAddressAddView.getPreCities(view).size() > 1) {
                        WeShopReceiverAddressAddView.getCityView(view).setText(WeShopReceiverAddressAddView.getPreCities(view).get(1).name);
                        WeShopReceiverAddressAddView.getCityCodes(view).city = WeShopReceiverAddressAddView.getPreCities(view).get(1).id;
                        if (WeShopReceiverAddressAddView.getPreCities(view).size() > 2) {
                            WeShopReceiverAddressAddView.getDistrictView(view).setText(WeShopReceiverAddressAddView.getPreCities(view).get(2).name);
                            WeShopReceiverAddressAddView.getCityCodes(view).district = WeShopReceiverAddressAddView.getPreCities(view).get(2).id;
                        }
                    }
                }
            }
        }
    }
}
