/*
 * Runs on a worker thread: it loads the saved addresses, opens the address list screen with them
 * for a result, then closes the progress dialog shown by ReceiverSelectClickListener.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

final class ReceiverLoadTask implements Runnable {
    private ReceiverSelectClickListener owner;

    ReceiverLoadTask(ReceiverSelectClickListener owner1) {
        this.owner = owner1;
    }

    @Override
    public final void run() {
        try {
            AddressInfo addressInfo = ApiClient.loadAddresses(WeShopOrderSubmitView.getActivity(this.owner.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = ActivityLauncher.TYPE_ADDRESS_LIST;
            intent.putExtra("ReceiverInfo", addressInfo);
            intent.putExtra("ActionItem", actionItem);
            // REQUEST_ACTION is the same request code ReceiverActivityResultListener checks before
            // reading the returned address.
            WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
            WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
        }
        catch (Exception e) {
            e.printStackTrace();
            // Closing the dialog here too keeps it from staying open when loading fails.
            WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
        }
    }
}
