package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressDetailView view;

  public AddressDetailResultListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only the edit screen's 10001 result for request 60234 is handled. Other results leave the
    // fields unchanged.
    if ((paramInt1 == 60234) && (paramInt2 == 10001))
    {
      ReceiverAddress localReceiverAddress = (ReceiverAddress)paramIntent.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(this.view, localReceiverAddress);
      // SaveAddressListener joins province, city, district and address with spaces. The split stops
      // at four parts, so the street keeps its own spaces: "P C D Road 5" gives [P, C, D, Road 5].
      String[] arrayOfString = localReceiverAddress.fullAddress.split(" ", 4);
      WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(arrayOfString[0]);
      WeShopReceiverAddressDetailView.getCityView(this.view).setText(arrayOfString[1]);
      WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(arrayOfString[2]);
      WeShopReceiverAddressDetailView.getAddressView(this.view).setText(arrayOfString[3]);
      WeShopReceiverAddressDetailView.getNameView(this.view).setText(localReceiverAddress.receiverName);
      WeShopReceiverAddressDetailView.getMobileView(this.view).setText(localReceiverAddress.mobileNumber);
      WeShopReceiverAddressDetailView.getPostCodeView(this.view).setText(localReceiverAddress.postCode);
    }
  }
}
