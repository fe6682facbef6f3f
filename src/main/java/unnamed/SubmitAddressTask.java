/*
 * Sends the address filled in by SaveAddressListener to the server on a worker thread, either as a
 * new address or as a change to an existing one, chosen by the add view's isModify flag. On
 * success it puts the address into the result intent and finishes the activity, with code 10003
 * for an add and 10001 for a change. On failure it posts a runnable that shows the server message
 * through the view's handler. The progress dialog shown by SaveAddressListener is dismissed on
 * every path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SubmitAddressTask
  implements Runnable
{
  final SaveAddressListener listener;

  SubmitAddressTask(SaveAddressListener paramSaveAddressListener)
  {
    this.listener = paramSaveAddressListener;
  }

  @Override
  public final void run()
  {
    try
    {
      if (!WeShopReceiverAddressAddView.isModify(this.listener.view))
      {
        BaseActivity localBaseActivity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
        ReceiverAddress localReceiverAddress = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
        // The typed values are URL-encoded; the ids and the flag are appended as they are, and the
        // session parameters go last.
        String str = AppConfig.getBaseUrl(localBaseActivity, "") + "/weshop/user/WsReceiverAdd." + AppConfig.extension + "?Province=" + localReceiverAddress.provinceId + "&City=" + localReceiverAddress.cityId + "&District=" + localReceiverAddress.districtId + "&postCode=" + URLEncoder.encode(localReceiverAddress.postCode) + "&address=" + URLEncoder.encode(localReceiverAddress.address) + "&receiverName=" + URLEncoder.encode(localReceiverAddress.receiverName) + "&mobileNumber=" + URLEncoder.encode(localReceiverAddress.mobileNumber) + "&areaCode=" + URLEncoder.encode(localReceiverAddress.areaCode) + "&phoneNumber=" + URLEncoder.encode(localReceiverAddress.phoneNumber) + "&phoneExt=" + URLEncoder.encode(localReceiverAddress.phoneExt) + "&IsDefault=" + localReceiverAddress.isDefault + AppConfig.getSessionParams(localBaseActivity);
        // The reply to this URL is parsed into a ReceiverAddResponse, which carries both the
        // result and the new address id.
        ReceiverAddResponse localHttpResponse = new ReceiverAddResponse(HttpHelper.request(localBaseActivity, str, 0, true, false));
        if (localHttpResponse.result.success)
        {
          Intent localIntent2 = new Intent();
          // The id from the response is written into ReceiverInfo before it is returned, so the
          // caller receives the saved address together with its id.
          WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).id = localHttpResponse.id;
          localIntent2.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
          // 10003 is the code AddressMgtResultListener waits for before reloading the list.
          WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, localIntent2);
          WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new PostAddResultRunnable(this, localHttpResponse));
        }
      }
      else
      {
        ActionResult localActionResult = ApiClient.modifyAddress(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
        if (localActionResult.success)
        {
          Intent localIntent1 = new Intent();
          localIntent1.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
          // 10001 carries the changed address back, and AddressDetailResultListener refills its
          // fields from it.
          WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, localIntent1);
          WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new PostValidateResultRunnable(this, localActionResult));
        }
      }
      this.listener.view.progressDialog.dismiss();
    }
    catch (Exception localException)
    {
      this.listener.view.progressDialog.dismiss();
      // Exceptions are printed and their message shown; no result is set.
      localException.printStackTrace();
      // The message is shown on the handler's thread, not here; the anonymous class can capture
      // localException because it is effectively final.
      WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new Runnable()
      {
        public void run()
        {
          WeShopReceiverAddressAddView.showMessage(listener.view, WeShopReceiverAddressAddView.getActivity(listener.view), localException.getMessage());
        }
      });
    }
  }
}
