/*
 * Toggles the detail page's expandable panel with an animated slide, ignoring clicks while a slide
 * is running. A positive step of 15 opens the panel and a negative step of -22 closes it;
 * SlideAnimTask flips the collapsed flag and clears the busy flag when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class ExpandToggleListener

	implements android.view.View.OnClickListener
{

	public ExpandToggleListener(WeShopDetailPageView target)
	{
		super();
		pageView = target;
	}

	public final void onClick(View view)
	{
		if (!WeShopDetailPageView.isAnimating(pageView))
		{
			if (WeShopDetailPageView.isCollapsed(pageView).booleanValue())
			{
				// The panel is made visible before sliding open so the movement can be seen;
				// closing leaves it visible until SlideAnimTask hides it at the end.
				WeShopDetailPageView.getExpandPanel(pageView).setVisibility(View.VISIBLE);
				// View.setRotation exists only from API 11, so older devices keep the arrow
				// unrotated.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowView(pageView).setRotation(180F);
				}
				(new SlideAnimTask(pageView)).execute(new Integer[] {
					Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(pageView).getHeight())), Integer.valueOf(15)
				});
			} else
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowView(pageView).setRotation(360F);
				}
				(new SlideAnimTask(pageView)).execute(new Integer[] {
					Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(pageView).getHeight())), Integer.valueOf(-22)
				});
			}
		}
	}

	private WeShopDetailPageView pageView;
}
