/*
 * On a tap, dispatches the share action from the page's loaded detail. The detail must already be
 * loaded, because shareAction is read from it directly.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;

	public ShareClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetail(pageView).shareAction, null);
	}

}
