package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

/**
 * Loads the address list. On success with no data nothing is changed or attached. On failure an
 * alert shows the server message. Exceptions are only printed.
 */
public final class LoadAddressListTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView view;

  public LoadAddressListTask(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView)
  {
    this.view = paramWeShopReceiverAddressMgtView;
  }

  @Override
  public final void run()
  {
    try
    {
      AddressInfo localAddressInfo = ApiClient.loadAddresses((Context)WeShopReceiverAddressMgtView.getActivity(this.view));
      if (localAddressInfo.result.success)
      {
        if (localAddressInfo.hasData)
        {
          WeShopReceiverAddressMgtView.setAddressInfo(this.view, localAddressInfo);
          // Runs only after setAddressInfo, because the adapter reads the address info.
          WeShopReceiverAddressMgtView.setupAddressList(this.view);
        }
      }
      else
      {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view)).setIcon(2130837662).setTitle(2131165224).setMessage(localAddressInfo.result.message).setNeutralButton(2131165225, new DismissDialogClickListener(null));
        WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(localBuilder::show);
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
