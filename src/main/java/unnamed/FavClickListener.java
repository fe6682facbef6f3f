/*
 * For a logged-in user, shows the progress dialog and runs FavTask on a new thread, which then
 * chooses between adding and removing the favorite.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class FavClickListener implements View.OnClickListener
{
	/**
	 * Package-visible so that FavTask can read the page through its owner field.
	 */
	final WeShopDetailPageView pageView;
	public FavClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onClick(View v)
	{
		if (CommonUtils.checkLogin(WeShopDetailPageView.getActivity(pageView)))
		{
			WeShopDetailPageView.getProgressDialog(pageView).show();
			new Thread(new FavTask(this)).start();
		}
	}


}
