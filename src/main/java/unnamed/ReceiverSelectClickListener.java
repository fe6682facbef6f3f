package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * Opens the receiver-address screen with request code 60234. Guests get a first-time entry;
 * logged-in users first load their saved address.
 */
public final class ReceiverSelectClickListener
        implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public ReceiverSelectClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Shown before branching. Each path below dismisses it.
        WeShopOrderSubmitView.getProgressDialog(this.view).show();
        // Guest path: action type 211 with IsFirst true, opened at once without a network call.
        if (!WeShopOrderSubmitView.getLoginState(this.view).loggedIn) {
            Intent intent = new Intent((Context)WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            // The request code must stay 60234 to match the result listeners.
            WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
        } else {
            // Logged-in path: the address must be fetched over the network, so this runs on a
            // separate thread.
            new Thread(new ReceiverLoadTask(this)).start();
        }
    }
}
