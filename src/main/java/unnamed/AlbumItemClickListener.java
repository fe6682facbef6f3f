package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.AlbumActivity;
import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopDetailPageView pageView;
	public AlbumItemClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// Opens the album with the item's full picture list. The clicked position is not passed
		// on.
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(pageView).item.pictures.toArray());
		WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}
}
