/*
 * Handles the add-to-cart button in two stages. While the SKU panel is hidden, a tap reveals and
 * slides it open. Once it is shown, a tap runs CartAddTask on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener
{
	/**
	 * Package-visible so that CartAddTask can reach the page through its owner field.
	 */
	final WeShopDetailPageView pageView;


	public ExpandClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}


	@Override
	public final void onClick(View v)
	{
		if(WeShopDetailPageView.isSkuPanelHidden(pageView))
		{
			WeShopDetailPageView.getSkuPanel(pageView).setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getArrowView(pageView).setRotation(180f);
			new SlideAnimTask(pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getSkuPanel(pageView).getHeight())), Integer.valueOf(15)});
		}
		else
		{
			// The dialog is shown before the thread starts, and CartAddTask dismisses it when the
			// request finishes or fails.
			WeShopDetailPageView.getProgressDialog(pageView).show();
			new Thread(new CartAddTask(this)).start();
		}
	}
}
