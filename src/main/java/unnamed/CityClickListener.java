/*
 * Handles a tap on a city picker row, based on the row's position and the view's level. A row at
 * or past the level index is a city: below level 2 it starts a LoadCitiesTask on a new thread, and
 * from level 2 on it completes the selection. Row 0 or 1, when below the level, closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client59.view.WeShopSelectCityView;

final class CityClickListener
  implements View.OnClickListener
{
  final CityListAdapter adapter;
  final int position;

  CityClickListener(CityListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
    if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view))
    {
      if (WeShopSelectCityView.getLevel(this.adapter.view) < 2)
      {
        new Thread(new LoadCitiesTask(this)).start();
      }
      else
      {
        WeShopSelectCityView.getSelectedCities(this.adapter.view).add(this.adapter.cities.get(this.position));
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        // The chosen cities go back under preCity with code 10000, which SelectCityResultListener
        // forwards unchanged.
        extras.putParcelableArrayList("preCity", WeShopSelectCityView.getSelectedCities(this.adapter.view));
        intent.putExtras(extras);
        WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, intent);
        WeShopSelectCityView.getActivity(this.adapter.view).finish();
      }
    }
    else if (this.position == 1)
    {
      WeShopSelectCityView.getActivity(this.adapter.view).finish();
    }
    else if (this.position == 0)
    {
      // At level 2, row 0 also returns 10001, and on that code SelectCityResultListener finishes
      // its own screen as well; row 1 only closes this one.
      if (WeShopSelectCityView.getLevel(this.adapter.view) == 2)
        WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
      WeShopSelectCityView.getActivity(this.adapter.view).finish();
    }
    WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
  }
}
