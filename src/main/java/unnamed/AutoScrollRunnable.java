package unnamed;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Loop that flips the gallery every 3 seconds and bounces between the first and last pictures,
 * until its thread is interrupted.
 */
public final class AutoScrollRunnable implements Runnable
{
	private WeShopDetailPageView pageView;
	public AutoScrollRunnable(WeShopDetailPageView view)
	{
		pageView = view;
	}

	public final void run()
	{
		while (true)
		{
			try
			{
				// An interrupt ends the loop, and with it the thread.
				Thread.sleep(3000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				return;
			}
			int position = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
			// Marks this flip as automatic rather than made by the user.
			WeShopDetailPageView.setUserScrolled(pageView, false);
			if (WeShopDetailPageView.isScrollBackward(pageView))
			{
				// The position is read before the flip, so direction turns on a flip that starts
				// from an end. For example, with 4 pictures, moving forward from position 3
				// reverses.
				WeShopDetailPageView.getGallery(pageView).showPrevious();
				// reverse direction at the first picture
				if (position <= 0)
					WeShopDetailPageView.setScrollBackward(pageView, !WeShopDetailPageView.isScrollBackward(pageView));
				continue;
			}
			WeShopDetailPageView.getGallery(pageView).showNext();
			// reverse direction at the last picture
			if (position >= WeShopDetailPageView.getDetail(pageView).item.pictures.size() - 1)
				WeShopDetailPageView.setScrollBackward(pageView, !WeShopDetailPageView.isScrollBackward(pageView));
		}
	}
}
