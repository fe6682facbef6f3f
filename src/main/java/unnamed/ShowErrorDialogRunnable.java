package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

/**
 * Posted to the handler so the alert with the failure message is built on the UI thread. Its
 * button listener receives this runnable.
 */
final class ShowErrorDialogRunnable
  implements Runnable
{
  private ActionResult result;
  private LoadAddressTask task;

  ShowErrorDialogRunnable(LoadAddressTask paramLoadAddressTask, ActionResult paramActionResult)
  {
    this.task = paramLoadAddressTask;
    this.result = paramActionResult;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view)).setIcon(2130837662).setTitle(2131165224).setMessage(this.result.message).setNeutralButton(2131165225, new ErrorDialogClickListener(this)).show();
  }
}
