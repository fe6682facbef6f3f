package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressMgtView view;

  public AddressMgtResultListener(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView)
  {
    this.view = paramWeShopReceiverAddressMgtView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Both a new address and a set-default return 10003 for request 60234. Each of them triggers a
    // reload here.
    if ((paramInt1 == 60234) && (paramInt2 == 10003))
      WeShopReceiverAddressMgtView.reloadAddresses(this.view);
  }
}
