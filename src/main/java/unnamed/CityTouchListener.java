/*
 * Gives a city row pressed feedback. On touch down it switches to the pressed color, and on any
 * later event except a move it restores the background that CityListAdapter assigns for the row's
 * position and level.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopSelectCityView;

final class CityTouchListener
  implements View.OnTouchListener
{
  private CityListAdapter adapter;
  private int position;

  CityTouchListener(CityListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      v.setBackgroundColor(v.getResources().getColor(R.color.list_item_bg_pressed));
      // Every branch returns false, so the event is not consumed and the row's click listener
      // still fires.
      return false;
    }
    if (event.getAction() == MotionEvent.ACTION_MOVE)
      return false;
    // For example, at level 2, row 1 returns to the half-transparent selected color and row 5
    // returns to list_item_bg.
    switch (WeShopSelectCityView.getLevel(this.adapter.view))
    {
    default:
      v.setBackgroundResource(R.color.list_item_bg);
      return false;
    case 1:
      if (this.position == 0)
        v.setBackgroundResource(R.color.list_item_bg_selected);
      else
        v.setBackgroundResource(R.color.list_item_bg);
      return false;
    case 2:
      if (this.position == 0)
      {
        v.setBackgroundResource(R.color.list_item_bg_selected);
        return false;
      }
      if (this.position == 1)
      {
        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.list_item_bg_selected).replace("#ff", "#7f")));
        return false;
      }
      v.setBackgroundResource(R.color.list_item_bg);
      return false;
    }
  }
}
