/*
 * A dialog button listener for the address form whose click changes nothing itself.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

/**
 * Dialog button listener with no action. The view argument is ignored.
 */
public final class AddressMessageClickListener
  implements DialogInterface.OnClickListener
{
  public AddressMessageClickListener(WeShopReceiverAddressAddView view)
  {
  }

  /**
   * An empty handler still closes an AlertDialog, whose buttons dismiss it after calling the
   * listener.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
