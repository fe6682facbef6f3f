package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Returns the address at the bound position to the caller with 10002 and finishes. The position is
 * looked up in the list as it stands at click time.
 */
final class SelectAddressClickListener
  implements View.OnClickListener
{
  private ReceiverAddressAdapter adapter;
  private int position;

  SelectAddressClickListener(ReceiverAddressAdapter paramReceiverAddressAdapter, int paramInt)
  {
    this.adapter = paramReceiverAddressAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
    Intent localIntent = new Intent();
    localIntent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressInfo(this.adapter.view).addresses.get(this.position));
    this.adapter.activity.setResult(10002, localIntent);
    this.adapter.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
  }
}
