/*
 * Shows a failed SetDefaultAddressTask result as a dialog with its message on the detail view's
 * activity. The OK button is handled by an ErrorDialogClickListener that is given this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

final class ShowErrorDialogRunnable
  implements Runnable
{
  private ActionResult result;
  private SetDefaultAddressTask task;

  ShowErrorDialogRunnable(SetDefaultAddressTask task, ActionResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.result.message).setNeutralButton(R.string.ok, new ErrorDialogClickListener(this)).show();
  }
}
