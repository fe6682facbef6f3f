/*
 * Opens the edit screen for the address shown in the detail view, sending IsModify true, the
 * current ReceiverInfo and an ActionItem coded TYPE_ADDRESS_MODIFY. When the edit succeeds,
 * SubmitAddressTask returns code 10001 with the updated address, and AddressDetailResultListener
 * uses it to refill the detail fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

public final class ModifyAddressClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public ModifyAddressClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("IsModify", true);
    intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem action = new ActionItem();
    action.code = ActivityLauncher.TYPE_ADDRESS_MODIFY;
    intent.putExtra("ActionItem", action);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
    // The progress dialog is dismissed as soon as the launch call returns, not when the result
    // comes back.
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
  }
}
