/*
 * Switches the page view to tab 0 when the attached view is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class TabClickListener implements View.OnClickListener
{

	private WeShopDetailPageView pageView;
	public TabClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onClick(View v)
	{
		pageView.setTab(0);
	}
}
