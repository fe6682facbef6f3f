/*
 * Reloads the address list when a screen launched under REQUEST_ACTION returns result code 10003,
 * the code SubmitAddressTask sets after adding an address; other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressMgtView view;

  public AddressMgtResultListener(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == BaseActivity.REQUEST_ACTION) && (resultCode == 10003))
      WeShopReceiverAddressMgtView.reloadAddresses(this.view);
  }
}
