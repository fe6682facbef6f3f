/*
 * Opens the add-address screen from the address management view. It starts BaseActivity for a
 * result under REQUEST_ACTION with an ActionItem coded TYPE_ADDRESS_ADD and no existing address,
 * and the owner's view supplies the activity and the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
  implements View.OnClickListener
{
  private SetupAddressListRunnable owner;

  AddAddressClickListener(SetupAddressListRunnable owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.view), BaseActivity.class);
    ActionItem action = new ActionItem();
    action.code = ActivityLauncher.TYPE_ADDRESS_ADD;
    // IsModify false marks a new address, unlike ModifyAddressClickListener, which sends true
    // together with the ReceiverInfo to edit.
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", action);
    WeShopReceiverAddressMgtView.getActivity(this.owner.view).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
  }
}
