/*
 * Fetches the user's addresses through ApiClient and, on success with data, stores them in the
 * management view and builds its list. A failed result shows the server message in a dialog,
 * success without data changes nothing, and an exception is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

public final class LoadAddressListTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView view;

  public LoadAddressListTask(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      AddressInfo info = ApiClient.loadAddresses(WeShopReceiverAddressMgtView.getActivity(this.view));
      if (info.result.success)
      {
        if (info.hasData)
        {
          WeShopReceiverAddressMgtView.setAddressInfo(this.view, info);
          WeShopReceiverAddressMgtView.setupAddressList(this.view);
        }
      }
      else
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(info.result.message).setNeutralButton(R.string.ok, new DismissDialogClickListener(null));
        // The builder is made on this thread, but show runs through runOnUiThread, because Android
        // dialogs must be shown on the UI thread.
        WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(builder::show);
        return;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
