/*
 * Handles the buy button in two stages. While the SKU panel is hidden, a tap reveals it, turns the
 * arrow over and starts the slide animation. Once it is shown, a tap from a logged-in user
 * dispatches an order-confirm jump carrying the item, SKU and count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener
{

	private WeShopDetailPageView pageView;
	public BuyClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onClick(View v)
	{
		if(WeShopDetailPageView.isSkuPanelHidden(pageView))
		{
			WeShopDetailPageView.getSkuPanel(pageView).setVisibility(View.VISIBLE);
			// setRotation exists only from HONEYCOMB on, so older devices keep the arrow as it is.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getArrowView(pageView).setRotation(180f);
			new SlideAnimTask(pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getSkuPanel(pageView).getHeight())), Integer.valueOf(15)});
			// Returning here means the tap that opens the panel never places an order.
			return;
		}
		if(CommonUtils.checkLogin(WeShopDetailPageView.getActivity(pageView)))
		{
			// Builds a query such as "?ItemID=12&SkuID=-1&BuyCount=2". SkuSelectClickListener sets
			// the SKU id to -1 when no second SKU value is chosen.
			String params = "?ItemID=" + WeShopDetailPageView.getItemId(pageView) + "&SkuID=" + WeShopDetailPageView.getSkuId(pageView)
					+ "&BuyCount=" + WeShopDetailPageView.getCountView(pageView).getValue();
			JumpAction ecItem = new JumpAction();
			ecItem.type = ActivityLauncher.TYPE_ORDER_CONFIRM;
			ecItem.params = params;
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(pageView), ecItem, null);
		}
	}
}
