/*
 * Picks the address in the tapped row. It is returned as the ReceiverInfo extra with result code
 * 10002, and the management activity finishes, so control goes back to the screen that started it
 * for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectAddressClickListener
  implements View.OnClickListener
{
  private ReceiverAddressAdapter adapter;
  private int position;

  SelectAddressClickListener(ReceiverAddressAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
    Intent intent = new Intent();
    intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressInfo(this.adapter.view).addresses.get(this.position));
    this.adapter.activity.setResult(10002, intent);
    // finish only schedules the activity to close, so the dismiss on the next line still runs.
    this.adapter.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
  }
}
