/*
 * Backs the address management list with the addresses in the view's AddressInfo, read fresh on
 * each call, so the count and the rows follow whatever AddressInfo the view holds at that moment.
 * Each row shows the full address and the receiver and marks the default address. It also binds
 * two listeners to its position: the select text returns the address to the caller, and the detail
 * text opens its detail screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter
{
  /**
   * Used by the row listeners to start activities and to set the activity result.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopReceiverAddressMgtView view;

  public ReceiverAddressAdapter(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView, BaseActivity paramBaseActivity)
  {
    this.view = paramWeShopReceiverAddressMgtView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
  }

  @Override
  public final int getCount()
  {
    return WeShopReceiverAddressMgtView.getAddressInfo(this.view).addresses.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return WeShopReceiverAddressMgtView.getAddressInfo(this.view).addresses.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Object localObject;
    // Only a freshly inflated row gets an AddressViewHolder tag; from here on, a recycled row is
    // assumed to carry one.
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.receiver_address_item, null);
      localObject = new AddressViewHolder(this.view);
      ((AddressViewHolder)localObject).selectView = ((TextView)paramView.findViewById(R.id.address_select));
      ((AddressViewHolder)localObject).detailView = ((TextView)paramView.findViewById(R.id.address_detail));
      ((AddressViewHolder)localObject).addressView = ((TextView)paramView.findViewById(R.id.address_text));
      ((AddressViewHolder)localObject).receiverView = ((TextView)paramView.findViewById(R.id.address_receiver));
      ((AddressViewHolder)localObject).defaultView = ((TextView)paramView.findViewById(R.id.address_default));
      paramView.setTag(localObject);
    }
    else
    {
      localObject = (AddressViewHolder)paramView.getTag();
    }
    ReceiverAddress localReceiverAddress = (ReceiverAddress)WeShopReceiverAddressMgtView.getAddressInfo(this.view).addresses.get(paramInt);
    // The default marker uses GONE rather than INVISIBLE, so non-default rows leave no space for
    // it.
    if (localReceiverAddress.isDefault)
      ((AddressViewHolder)localObject).defaultView.setVisibility(View.VISIBLE);
    else
      ((AddressViewHolder)localObject).defaultView.setVisibility(View.GONE);
    ((AddressViewHolder)localObject).addressView.setText(localReceiverAddress.fullAddress);
    ((AddressViewHolder)localObject).receiverView.setText(localReceiverAddress.receiverName);
    ((AddressViewHolder)localObject).selectView.setOnClickListener(new SelectAddressClickListener(this, paramInt));
    ((AddressViewHolder)localObject).detailView.setOnClickListener(new EditAddressClickListener(this, paramInt));
    return paramView;
  }
}
