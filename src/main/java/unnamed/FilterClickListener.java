/*
 * On a tap, opens the order filter screen by running an ActionTask with params "FilterType=3" and
 * 1 as its third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class FilterClickListener implements View.OnClickListener
{

	private WeShopDetailPageView pageView;
	public FilterClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onClick(View v)
	{
		JumpAction action = new JumpAction();
		action.type = ActivityLauncher.TYPE_ORDER_FILTER;
		action.params = "FilterType=3";
		new ActionTask(WeShopDetailPageView.getActivity(pageView), action, 1, null, null, null).execute();
	}
}
