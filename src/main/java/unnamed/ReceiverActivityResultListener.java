/*
 * Handles the address screen's result for the order form: when an address comes back, it shows the
 * name, phone and address views, stores the address id, and starts a new quote on a worker thread
 * only when the city code changed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

public final class ReceiverActivityResultListener
        implements ActivityResultListener {
    final WeShopOrderSubmitView view;

    public ReceiverActivityResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BaseActivity.REQUEST_ACTION) {
            // Passes only result codes 10002 and 10003; any other code, or another request code,
            // leaves the form unchanged.
            if (!(resultCode != 10002 && resultCode != 10003)) {
                ReceiverAddress address = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
                if (address != null) {
                    WeShopOrderSubmitView.getAddressLayout(this.view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getNameView(this.view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getPhoneView(this.view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getAddressView(this.view).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getAddPromptView(this.view).setVisibility(View.GONE);
                    WeShopOrderSubmitView.getNameView(this.view).setText(address.name);
                    WeShopOrderSubmitView.getPhoneView(this.view).setText(address.phone);
                    WeShopOrderSubmitView.getAddressView(this.view).setText(address.address);
                    // The id is stored before the quote thread starts, so ReceiverQuoteTask sends
                    // the newly chosen address.
                    WeShopOrderSubmitView.setAddressId(this.view, address.id);
                    // Updating the city code first means picking another address in the same city
                    // does not start another quote.
                    if (WeShopOrderSubmitView.getCityCode(this.view) != address.cityCode) {
                        WeShopOrderSubmitView.setCityCode(this.view, address.cityCode);
                        new Thread(new ReceiverQuoteTask(this)).start();
                    }
                }
            }
        }
    }
}
