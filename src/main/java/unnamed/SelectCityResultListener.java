/*
 * Relays city picker results to this screen's own caller. When a screen launched under
 * REQUEST_ACTION returns 10000 with the chosen cities, it sets the same data with 10000 and
 * finishes; on 10001 it finishes without setting a result, and any other code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopSelectCityView;

public final class SelectCityResultListener
  implements ActivityResultListener
{
  private WeShopSelectCityView view;

  public SelectCityResultListener(WeShopSelectCityView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == BaseActivity.REQUEST_ACTION) && (resultCode == 10000))
    {
      WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
      WeShopSelectCityView.getActivity(this.view).finish();
    }
    else if ((requestCode == BaseActivity.REQUEST_ACTION) && (resultCode == 10001))
    {
      WeShopSelectCityView.getActivity(this.view).finish();
    }
  }
}
