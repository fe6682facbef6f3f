package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.view.WeShopSelectCityView;

public final class SelectCityResultListener
  implements ActivityResultListener
{
  private WeShopSelectCityView view;

  public SelectCityResultListener(WeShopSelectCityView paramWeShopSelectCityView)
  {
    this.view = paramWeShopSelectCityView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // 10000 from the next level is passed up with its intent unchanged. 10001 only closes this
    // level, without setting a result.
    if ((paramInt1 == 60234) && (paramInt2 == 10000))
    {
      WeShopSelectCityView.getActivity(this.view).setResult(10000, paramIntent);
      WeShopSelectCityView.getActivity(this.view).finish();
    }
    else if ((paramInt1 == 60234) && (paramInt2 == 10001))
    {
      WeShopSelectCityView.getActivity(this.view).finish();
    }
  }
}
