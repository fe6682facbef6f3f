/*
 * Links the address detail view to SetDefaultAddressTask. The task reaches the view through this
 * listener's view field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

/**
 * Shows the progress dialog, then runs SetDefaultAddressTask on a new thread. That task dismisses the
 * dialog.
 */
public final class SetDefaultAddressClickListener
  implements View.OnClickListener
{
  /**
   * Read by SetDefaultAddressTask to get the address, activity, handler and progress dialog.
   */
  final WeShopReceiverAddressDetailView view;

  public SetDefaultAddressClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // The dialog is shown before the thread starts, so it is already up when the task dismisses
    // it.
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    new Thread(new SetDefaultAddressTask(this)).start();
  }
}
