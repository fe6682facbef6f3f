/*
 * Feeds the city picker list from a list of CityInfo, one row per entry. Each row gets a touch
 * listener for pressed feedback and a click listener that acts on its position. Its background
 * depends on the picker's level: at level 1 row 0 is selected, at level 2 rows 0 and 1 are
 * selected (row 1 half-transparent), and every other row or level is plain. CityTouchListener
 * restores the same colors after a touch, so the two switches must stay in step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter
{
  public ArrayList<CityInfo> cities = new ArrayList();
  private LayoutInflater inflater;
  final WeShopSelectCityView view;

  public CityListAdapter(WeShopSelectCityView paramWeShopSelectCityView, Context paramContext, ArrayList<CityInfo> paramArrayList)
  {
    this.view = paramWeShopSelectCityView;
    // The list passed in is kept, not copied, so the adapter reads the caller's list directly.
    this.cities = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.cities.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.cities.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CityInfo localCityInfo = (CityInfo)this.cities.get(paramInt);
    if (localCityInfo != null)
    {
      Object localObject;
      // A recycled row is reused only when its tag is a CityViewHolder; otherwise a new city_item
      // row is inflated and tagged.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CityViewHolder)))
      {
        localObject = (CityViewHolder)paramView.getTag();
      }
      else
      {
        CityViewHolder localCityViewHolder = new CityViewHolder(this);
        paramView = this.inflater.inflate(R.layout.city_item, null);
        localCityViewHolder.nameView = ((TextView)paramView.findViewById(R.id.city_name));
        paramView.setTag(localCityViewHolder);
        localObject = localCityViewHolder;
      }
      // An empty name skips setText, so the row keeps whatever text it already shows.
      if (!localCityInfo.name.equals(""))
        ((CityViewHolder)localObject).nameView.setText(localCityInfo.name);
      paramView.setOnTouchListener(new CityTouchListener(this, paramInt));
      switch (WeShopSelectCityView.getLevel(this.view))
      {
      default:
        paramView.setBackgroundResource(R.color.list_item_bg);
        break;
      case 1:
        if (paramInt == 0)
          paramView.setBackgroundResource(R.color.list_item_bg_selected);
        else
          paramView.setBackgroundResource(R.color.list_item_bg);
        break;
      case 2:
        if (paramInt == 0)
          paramView.setBackgroundResource(R.color.list_item_bg_selected);
        else if (paramInt == 1)
          paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.list_item_bg_selected).replace("#ff", "#7f")));
        else
          paramView.setBackgroundResource(R.color.list_item_bg);
        break;
      }
      paramView.setOnClickListener(new CityClickListener(this, paramInt));
    }
    return paramView;
  }
}
