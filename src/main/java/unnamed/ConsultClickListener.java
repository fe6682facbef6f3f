/*
 * On a tap, runs an ActionTask with a TYPE_MESSAGES jump and no params to open the messages
 * screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class ConsultClickListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;
	public ConsultClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onClick(View v)
	{
		// Any exception is only printed, and the tap then does nothing.
		try
		{
			JumpAction action = new JumpAction();
			action.type = ActivityLauncher.TYPE_MESSAGES;
			new ActionTask(WeShopDetailPageView.getActivity(pageView), action, 0, null, null, null).execute();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
