/*
 * Validates the address form and, if it is complete, fills the view's ReceiverInfo and submits it
 * on a new thread through SubmitAddressTask. The province, city and district ids must all be
 * nonzero. After that, the detail address, name, mobile number and post code are checked in that
 * order, and the first empty field stops the save with its own toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

public final class SaveAddressListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public SaveAddressListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId != 0))
    {
      if (WeShopReceiverAddressAddView.getAddressView(this.view).getText().length() == 0)
      {
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_detail, Toast.LENGTH_SHORT).show();
        return;
      }
      // Each value is copied into ReceiverInfo as soon as it passes, so when a later field is
      // empty the earlier ones are already written.
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressView(this.view).getText().toString();
      if (WeShopReceiverAddressAddView.getNameView(this.view).getText().length() == 0)
      {
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_name, Toast.LENGTH_SHORT).show();
        return;
      }
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameView(this.view).getText().toString();
      if (WeShopReceiverAddressAddView.getMobileView(this.view).getText().length() == 0)
      {
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_mobile, Toast.LENGTH_SHORT).show();
        return;
      }
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileView(this.view).getText().toString();
      if (WeShopReceiverAddressAddView.getPostCodeView(this.view).getText().length() == 0)
      {
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_postcode, Toast.LENGTH_SHORT).show();
        return;
      }
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeView(this.view).getText().toString();
      // fullAddress joins the three region labels and the detail address with single spaces, for
      // example "P C D Road 5". AddressDetailResultListener splits this form back into at most
      // four parts.
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
      // The progress dialog is shown before the thread starts; SubmitAddressTask dismisses it on
      // every path, including exceptions.
      this.view.progressDialog.show();
      new Thread(new SubmitAddressTask(this)).start();
      return;
    }
    // Reached only when any of the three region ids is 0.
    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_region, Toast.LENGTH_SHORT).show();
  }
}
