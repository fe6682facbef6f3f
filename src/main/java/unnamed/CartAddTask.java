/*
 * Adds the selected item, SKU and quantity to the cart over HTTP on a background thread, then
 * hands the outcome to the UI thread. It reads the ids and count from the page view and parses the
 * reply into CartAddResult. It then posts a success, failure or error runnable to the page's UI
 * handler. The progress dialog shown by ExpandClickListener is dismissed on both the normal and
 * the exception path.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopDetailPageView;

final class CartAddTask implements Runnable
{
	final ExpandClickListener owner;
	CartAddTask(ExpandClickListener listener)
	{
		owner = listener;
	}

	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopDetailPageView.getActivity(owner.pageView);
			long itemId = WeShopDetailPageView.getItemId(owner.pageView);
			long skuId = WeShopDetailPageView.getSkuId(owner.pageView);
			int count = WeShopDetailPageView.getCountView(owner.pageView).getValue();
			// Gives, for example, base + "/weshop/order/WsShopCartAdd." + suffix +
			// "?ItemID=12&SkuId=34&Num=2", and the common params are appended after it.
			StringBuilder urlBuilder = new StringBuilder(AppConfig.getBaseUrl(activity, "")).append("/weshop/order/WsShopCartAdd.").append(AppConfig.pageSuffix).append("?").append("ItemID=").append(itemId).append("&").append("SkuId=").append(skuId).append("&").append("Num=").append(count);
			CartAddResult result = new CartAddResult(HttpHelper.request(activity, urlBuilder + AppConfig.getCommonParams(activity), 0, true, false));
			if (result.status.success)
			{
				// A successful reply with a count of 0 or less posts nothing, so only the dialog
				// closes.
				if (result.cartCount > 0)
					WeShopDetailPageView.getUiHandler(owner.pageView).post(new CartAddSuccessRunnable(this, result));
			}
			else
				WeShopDetailPageView.getUiHandler(owner.pageView).post(new CartAddFailRunnable(this, result));
			WeShopDetailPageView.getProgressDialog(owner.pageView).dismiss();
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On any exception the dialog is closed first, and then the error toast is posted.
			WeShopDetailPageView.getProgressDialog(owner.pageView).dismiss();
			WeShopDetailPageView.getUiHandler(owner.pageView).post(new CartAddErrorRunnable(this, e));
		}
	}
}
