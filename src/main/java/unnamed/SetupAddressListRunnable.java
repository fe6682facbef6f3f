/*
 * Wires up the management view: the add button gets an AddAddressClickListener, and the list gets
 * a new ReceiverAddressAdapter, replacing any adapter it had before.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

public final class SetupAddressListRunnable
  implements Runnable
{
  final WeShopReceiverAddressMgtView view;

  public SetupAddressListRunnable(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddAddressClickListener(this));
    ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
    WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
  }
}
