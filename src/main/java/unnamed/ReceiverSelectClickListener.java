/*
 * Starts receiver address selection from the order form, showing a progress dialog first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

public final class ReceiverSelectClickListener
        implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public ReceiverSelectClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getProgressDialog(this.view).show();
        // Without a saved address, the add-address screen opens directly as a first, non-modifying
        // entry and the dialog closes at once; with one, ReceiverLoadTask loads the list on a
        // worker thread and closes the dialog itself.
        if (!WeShopOrderSubmitView.getAddressState(this.view).hasAddress) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = ActivityLauncher.TYPE_ADDRESS_ADD;
            intent.putExtra("ActionItem", actionItem);
            // Uses REQUEST_ACTION, the same request code as the address list screen.
            WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
            WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
        } else {
            new Thread(new ReceiverLoadTask(this)).start();
        }
    }
}
