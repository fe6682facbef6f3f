package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

/**
 * Shows the progress dialog, then runs LoadAddressTask on a new thread. That task dismisses the
 * dialog.
 */
public final class LoadAddressClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public LoadAddressClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    new Thread(new LoadAddressTask(this)).start();
  }
}
