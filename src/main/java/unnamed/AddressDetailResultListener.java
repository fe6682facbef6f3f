package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressDetailView view;

  public AddressDetailResultListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only the edit screen's 10001 result for request 60234 is handled. Other results leave the
    // fields unchanged.
    if ((requestCode == BaseActivity.REQUEST_ACTION) && (resultCode == 10001))
    {
      ReceiverAddress address = (ReceiverAddress)data.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(this.view, address);
      // SaveAddressListener joins province, city, district and address with spaces. The split stops
      // at four parts, so the street keeps its own spaces: "P C D Road 5" gives [P, C, D, Road 5].
      String[] parts = address.fullAddress.split(" ", 4);
      WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(parts[0]);
      WeShopReceiverAddressDetailView.getCityView(this.view).setText(parts[1]);
      WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(parts[2]);
      WeShopReceiverAddressDetailView.getAddressView(this.view).setText(parts[3]);
      WeShopReceiverAddressDetailView.getNameView(this.view).setText(address.receiverName);
      WeShopReceiverAddressDetailView.getMobileView(this.view).setText(address.mobileNumber);
      WeShopReceiverAddressDetailView.getPostCodeView(this.view).setText(address.postCode);
    }
  }
}
