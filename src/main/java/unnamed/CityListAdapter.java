package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client59.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * The list passed to the constructor replaces the initial empty one and is held, not copied. Rows
 * below the level are navigation rows styled differently.
 */
public final class CityListAdapter extends BaseAdapter
{
  public ArrayList<CityInfo> cities = new ArrayList();
  private LayoutInflater inflater;
  final WeShopSelectCityView view;

  public CityListAdapter(WeShopSelectCityView paramWeShopSelectCityView, Context paramContext, ArrayList<CityInfo> paramArrayList)
  {
    this.view = paramWeShopSelectCityView;
    this.cities = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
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
    // A null city returns the given view unchanged, which may be null.
    if (localCityInfo != null)
    {
      Object localObject;
      // A row is reused only when its tag is a CityViewHolder; anything else is inflated fresh.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CityViewHolder)))
      {
        localObject = (CityViewHolder)paramView.getTag();
      }
      else
      {
        CityViewHolder localCityViewHolder = new CityViewHolder(this, (byte)0);
        paramView = this.inflater.inflate(2130903197, null);
        localCityViewHolder.nameView = ((TextView)paramView.findViewById(2131296933));
        paramView.setTag(localCityViewHolder);
        localObject = localCityViewHolder;
      }
      // An empty name leaves the text as it was, so a recycled row keeps the old name.
      if (!localCityInfo.name.equals(""))
        ((CityViewHolder)localObject).nameView.setText(localCityInfo.name);
      paramView.setOnTouchListener(new CityTouchListener(this, paramInt));
      switch (WeShopSelectCityView.getLevel(this.view))
      {
      default:
        paramView.setBackgroundResource(2131230810);
        break;
      case 1:
        if (paramInt == 0)
          paramView.setBackgroundResource(2131230811);
        else
          paramView.setBackgroundResource(2131230810);
        break;
      case 2:
        if (paramInt == 0)
          paramView.setBackgroundResource(2131230811);
        else if (paramInt == 1)
          paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(2131230811).replace("#ff", "#7f")));
        else
          paramView.setBackgroundResource(2131230810);
        break;
      }
      paramView.setOnClickListener(new CityClickListener(this, paramInt));
    }
    return paramView;
  }
}
