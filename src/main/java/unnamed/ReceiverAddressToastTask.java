/*
 * Shows the address form's receiver address toast on the handler's thread, reaching the form
 * through the posting task's owner chain; the message text comes from resources.
 */
package unnamed;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

final class ReceiverAddressToastTask implements Runnable {
    private ReceiverAddressPostTask parent;

    ReceiverAddressToastTask(ReceiverAddressPostTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showToast(parent.owner.host.view, WeShopReceiverAddressAddView.getActivity(parent.owner.host.view),
                parent.owner.host.view.getResources().getString(R.string.receiver_address_toast));
    }
}
