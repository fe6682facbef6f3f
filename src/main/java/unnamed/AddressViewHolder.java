/*
 * Holds the five text views of one address row, stored as the row's tag by ReceiverAddressAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder
{
  TextView addressView;
  TextView defaultView;
  TextView selectView;
  TextView detailView;
  TextView receiverView;

  AddressViewHolder(WeShopReceiverAddressMgtView view)
  {
  }
}
