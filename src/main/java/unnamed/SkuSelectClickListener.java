/*
 * Handles taps on the second-dimension SKU options. A tap on a checked option unchecks it, and any
 * other tap checks that option alone and records its index. It then enables only the
 * first-dimension options that have a SKU for the chosen second value. With both values chosen, it
 * shows that SKU's stock, caps the quantity, and sets the unit price, total and SKU id. With no
 * second value, it falls back to the item's base price, a 99999 cap and SKU id -1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyBorderTextView;
import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class SkuSelectClickListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;
	public SkuSelectClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onClick(View v)
	{
		// The cast means this listener may only be attached to MyBorderTextView options.
		MyBorderTextView tv1 =(MyBorderTextView)v;
		if(tv1.isChecked())
		{
			tv1.setChecked(false);
			// -1 means no second value is chosen, so no first option is ruled out and all are
			// re-enabled below.
			WeShopDetailPageView.setSecondSkuIndex(pageView,-1);
			WeShopDetailPageView.getStockTextView(pageView).setText("");
			tv1.invalidate();
			MyBorderTextView[] localTextViews = WeShopDetailPageView.getFirstSkuViews(pageView);
			int count = localTextViews.length;
			for (int i = 0; i < count; i++)
			{
				localTextViews[i].setEnabled(true);
			}
		}
		else
		{

			// Goes over every option and compares by reference, so exactly one option ends up
			// checked.
			for (int j = 0; j < WeShopDetailPageView.getSecondSkuViews(pageView).length; j++)
			{
				if (v != WeShopDetailPageView.getSecondSkuViews(pageView)[j])
				{
					WeShopDetailPageView.getSecondSkuViews(pageView)[j].setChecked(false);
					WeShopDetailPageView.getSecondSkuViews(pageView)[j].invalidate();
				}
				else
				{
					WeShopDetailPageView.getSecondSkuViews(pageView)[j].setChecked(true);
					WeShopDetailPageView.setSecondSkuIndex(pageView,j);
					WeShopDetailPageView.getSecondSkuViews(pageView)[j].invalidate();

				}
			}
		}

		// skus is a flattened grid: first index * second value count + second index
		if(WeShopDetailPageView.getSecondSkuIndex(pageView) != -1)
		{
			for(int j = 0; j < WeShopDetailPageView.getDetail(pageView).item.firstSkuValues.size(); j++)
			{
				// A null slot means the combination does not exist, so that first option is
				// disabled.
				if(WeShopDetailPageView.getDetail(pageView).item.skus[WeShopDetailPageView.getDetail(pageView).item.secondSkuValues.size() * j +
						WeShopDetailPageView.getSecondSkuIndex(pageView)] == null)
				{
					WeShopDetailPageView.getFirstSkuViews(pageView)[j].setEnabled(false);
				}
				else
				{
					WeShopDetailPageView.getFirstSkuViews(pageView)[j].setEnabled(true);
				}
			}
			// Stock, price and SKU id need both indexes. With only the second index chosen, just
			// the enabled states change.
			if(WeShopDetailPageView.getFirstSkuIndex(pageView) != -1)
			{

				// For example, with 3 second values, first index 2 and second index 1, this reads
				// skus[2*3+1], which is skus[7].
				int num = WeShopDetailPageView.getDetail(pageView).item.skus[WeShopDetailPageView.getFirstSkuIndex(pageView)*
						WeShopDetailPageView.getDetail(pageView).item.secondSkuValues.size() + WeShopDetailPageView.getSecondSkuIndex(pageView)].stock;
				// The "#" in the format string is replaced by the stock number, for example 8.
				WeShopDetailPageView.getStockTextView(pageView).setText(WeShopDetailPageView.getActivity(pageView).getString(R.string.stock_format).replace("#", String.valueOf(num)));
				// Caps the quantity at the SKU's stock.
				WeShopDetailPageView.getCountView(pageView).setMax(num);
				// The price string is parsed, so a non-numeric value throws NumberFormatException.
				WeShopDetailPageView.setUnitPrice(pageView,Double.parseDouble(WeShopDetailPageView.getDetail(pageView).item.skus[WeShopDetailPageView.getFirstSkuIndex(pageView)*
						WeShopDetailPageView.getDetail(pageView).item.secondSkuValues.size() + WeShopDetailPageView.getSecondSkuIndex(pageView)].price));
				// The total is the unit price times the count, to two decimals after the currency;
				// for example, 12.5 × 3 gives "37.50".
				WeShopDetailPageView.getTotalPriceView(pageView).setText(WeShopDetailPageView.getDetail(pageView).item.priceInfo.currency + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(pageView) * WeShopDetailPageView.getCountView(pageView).getValue())}));
				WeShopDetailPageView.setSkuId(pageView,WeShopDetailPageView.getDetail(pageView).item.skus[WeShopDetailPageView.getFirstSkuIndex(pageView)*
						WeShopDetailPageView.getDetail(pageView).item.secondSkuValues.size() + WeShopDetailPageView.getSecondSkuIndex(pageView)].skuId);
			}
		} else
		{
			// With no second value there is no stock to cap the quantity, so a large fixed maximum
			// is used.
			WeShopDetailPageView.getCountView(pageView).setMax(99999);
			WeShopDetailPageView.setUnitPrice(pageView,Double.parseDouble(WeShopDetailPageView.getDetail(pageView).item.priceInfo.price));
			WeShopDetailPageView.getTotalPriceView(pageView).setText(WeShopDetailPageView.getDetail(pageView).item.priceInfo.currency + String.format("%.2f", new Object[]{Double.valueOf(WeShopDetailPageView.getUnitPrice(pageView) * WeShopDetailPageView.getCountView(pageView).getValue())}));
			// -1L marks that no SKU is chosen, and BuyClickListener sends it as SkuID.
			WeShopDetailPageView.setSkuId(pageView,-1L);
		}
	}
}
