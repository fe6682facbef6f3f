/*
 * Opens the detail screen for the address at the row's position. That address from the management
 * view's AddressInfo goes in as the ReceiverInfo extra, together with an ActionItem coded
 * TYPE_ADDRESS_DETAIL, and the activity is started for a result under REQUEST_ACTION.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditAddressClickListener
  implements View.OnClickListener
{
  private ReceiverAddressAdapter adapter;
  private int position;

  EditAddressClickListener(ReceiverAddressAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
    Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
    // The address is looked up by position at click time, so the position must still index the
    // address shown in that row; the cast selects the Serializable putExtra overload.
    intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressInfo(this.adapter.view).addresses.get(this.position));
    ActionItem action = new ActionItem();
    action.code = ActivityLauncher.TYPE_ADDRESS_DETAIL;
    intent.putExtra("ActionItem", action);
    this.adapter.activity.startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
  }
}
