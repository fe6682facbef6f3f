package unnamed;

import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

/**
 * Wires the add button and attaches a new adapter. The adapter reads the view's address info on
 * every call, so that info must already be set.
 */
public final class SetupAddressListRunnable
  implements Runnable
{
  final WeShopReceiverAddressMgtView view;

  public SetupAddressListRunnable(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView)
  {
    this.view = paramWeShopReceiverAddressMgtView;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddAddressClickListener(this));
    ReceiverAddressAdapter localReceiverAddressAdapter = new ReceiverAddressAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
    WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(localReceiverAddressAdapter);
  }
}
