package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

final class LoadAddressTask
  implements Runnable
{
  final LoadAddressClickListener listener;

  LoadAddressTask(LoadAddressClickListener paramLoadAddressClickListener)
  {
    this.listener = paramLoadAddressClickListener;
  }

  @Override
  public final void run()
  {
    // Marks the address as default before sending it. The flag stays set locally even if the call
    // fails or throws.
    WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
    try
    {
      ActionResult localActionResult = ApiClient.modifyAddress(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
      if (!localActionResult.success)
      {
        WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new ShowErrorDialogRunnable(this, localActionResult));
      }
      else
      {
        Intent localIntent = new Intent();
        // Returns 10003 with an empty intent, so the list screen reloads rather than reading an
        // address back.
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, localIntent);
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
      }
      WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
    }
    catch (Exception localException)
    {
      WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
      localException.printStackTrace();
    }
  }
}
