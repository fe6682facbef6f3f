/*
 * Posts ReceiverAddressToastTask to the address form's handler, so the toast is shown on the
 * handler's thread even when run from a worker.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

final class ReceiverAddressPostTask implements Runnable {
    final ReceiverAddressScreen owner;

    ReceiverAddressPostTask(ReceiverAddressScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getHandler(owner.host.view).post(new ReceiverAddressToastTask(this));
    }
}
