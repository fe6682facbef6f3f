package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

/**
 * Opens the edit screen for the shown address with IsModify true and action code 213. Request
 * 60234 is the code AddressDetailResultListener matches.
 */
public final class ModifyAddressClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public ModifyAddressClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("IsModify", true);
    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem localActionItem = new ActionItem();
    localActionItem.code = 213;
    localIntent.putExtra("ActionItem", localActionItem);
    // The dialog is dismissed as soon as startActivityForResult returns, so it covers only the
    // launch.
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(localIntent, 60234);
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
  }
}
