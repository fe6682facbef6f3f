package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Opens the edit screen for the address at the bound position with action code 200004 and request
 * 60234. No IsModify extra is put here.
 */
final class EditAddressClickListener
  implements View.OnClickListener
{
  private ReceiverAddressAdapter adapter;
  private int position;

  EditAddressClickListener(ReceiverAddressAdapter paramReceiverAddressAdapter, int paramInt)
  {
    this.adapter = paramReceiverAddressAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
    Intent localIntent = new Intent(this.adapter.activity, BaseActivity.class);
    localIntent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressInfo(this.adapter.view).addresses.get(this.position));
    ActionItem localActionItem = new ActionItem();
    localActionItem.code = 200004;
    localIntent.putExtra("ActionItem", localActionItem);
    this.adapter.activity.startActivityForResult(localIntent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
  }
}
