package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

/**
 * Dialog button listener with no action. The view argument is ignored.
 */
public final class EmptyDialogClickListener2
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener2(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
