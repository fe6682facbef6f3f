/*
 * Runs on a worker thread, marks the detail view's address as default and sends it with
 * ApiClient.modifyAddress. If the server refuses, the error is shown through
 * ShowErrorDialogRunnable, posted to the view's handler. On success the activity result is set and
 * the activity finishes. Every path, including a thrown exception, ends with the progress dialog
 * dismissed.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

final class SetDefaultAddressTask
  implements Runnable
{
  /**
   * The listener that started this task; its view field gives access to the address and the
   * screen.
   */
  final SetDefaultAddressClickListener listener;

  SetDefaultAddressTask(SetDefaultAddressClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    // Marks the address as default before sending it. The flag stays set locally even if the call
    // fails or throws.
    WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
    try
    {
      ActionResult result = ApiClient.modifyAddress(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
      if (!result.success)
      {
        // Posted to the handler because the error dialog has to be built on the UI thread, not on
        // this worker.
        WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new ShowErrorDialogRunnable(this, result));
      }
      else
      {
        Intent intent = new Intent();
        // Returns 10003 with an empty intent, so the list screen reloads rather than reading an
        // address back.
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, intent);
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
      }
      // Reached only when modifyAddress returned; the catch block below dismisses the dialog when
      // it throws.
      WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
      e.printStackTrace();
    }
  }
}
