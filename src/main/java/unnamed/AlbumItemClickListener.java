package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.AlbumActivity;
import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener
{
	private WeShopDetailPageView pageView;
	private WeShopAlbumAdapter adapter;
	private int position;
	public AlbumItemClickListener(WeShopDetailPageView view)
	{
		pageView = view;
	}

	public AlbumItemClickListener(WeShopAlbumAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// Opens the album with the item's full picture list. The clicked position is not passed
		// on.
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(pageView).item.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}

	/**
	 * Opens the album of the tapped cover with its pictures, the entries after the first.
	 */
	@Override
	public final void onClick(View v)
	{
		java.util.List images = ((Album) adapter.getItem(position)).images;
		Intent intent = new Intent(adapter.activity, AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", (String[]) images.subList(Math.min(1, images.size()), images.size()).toArray(new String[0]));
		adapter.activity.startActivity(intent);
	}
}
