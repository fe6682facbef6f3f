package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.view.WeShopSelectCityView;

/**
 * Shows the pressed color on ACTION_DOWN (0) and keeps it during ACTION_MOVE (2). Any other action
 * restores the same level and position background CityListAdapter sets. Keep the two in step.
 */
final class CityTouchListener
  implements View.OnTouchListener
{
  private CityListAdapter adapter;
  private int position;

  CityTouchListener(CityListAdapter paramCityListAdapter, int paramInt)
  {
    this.adapter = paramCityListAdapter;
    this.position = paramInt;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0)
    {
      paramView.setBackgroundColor(paramView.getResources().getColor(2131230812));
      // Always returns false so the click listener still fires.
      return false;
    }
    if (paramMotionEvent.getAction() == 2)
      return false;
    switch (WeShopSelectCityView.getLevel(this.adapter.view))
    {
    default:
      paramView.setBackgroundResource(2131230810);
      return false;
    case 1:
      if (this.position == 0)
        paramView.setBackgroundResource(2131230811);
      else
        paramView.setBackgroundResource(2131230810);
      return false;
    case 2:
      if (this.position == 0)
      {
        paramView.setBackgroundResource(2131230811);
        return false;
      }
      if (this.position == 1)
      {
        paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(2131230811).replace("#ff", "#7f")));
        return false;
      }
      paramView.setBackgroundResource(2131230810);
      return false;
    }
  }
}
