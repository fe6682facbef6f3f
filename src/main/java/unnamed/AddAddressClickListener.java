package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

/**
 * Opens an empty add screen with IsModify and IsFirst false and action code 211. Request 60234
 * lets AddressMgtResultListener see the 10003 result after saving.
 */
final class AddAddressClickListener
  implements View.OnClickListener
{
  private SetupAddressListRunnable owner;

  AddAddressClickListener(SetupAddressListRunnable paramSetupAddressListRunnable)
  {
    this.owner = paramSetupAddressListRunnable;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
    Intent localIntent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.view), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.code = 211;
    localIntent.putExtra("IsModify", false);
    localIntent.putExtra("IsFirst", false);
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopReceiverAddressMgtView.getActivity(this.owner.view).startActivityForResult(localIntent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
  }
}
