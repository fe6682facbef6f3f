/*
 * Handles taps tied to item pictures. A gallery item tap opens AlbumActivity with the detail
 * item's full picture list. A cover tap shows that album's photos in the adapter's cover view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.AlbumActivity;
import cn.ralrotra.client59.view.WeShopAlbumCoverView;
import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener
{
	private WeShopDetailPageView pageView;
	private WeShopAlbumAdapter adapter;
	private int position;
	/**
	 * Each constructor sets only its own fields. Use this one for onItemClick and the adapter one
	 * for onClick, since the other callback would read null fields.
	 */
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
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The whole picture list is sent as a String array, and the tapped position and id are not
		// added to the intent.
		intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(pageView).item.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}

	/**
	 * Shows the photos of the tapped cover's album in the cover view.
	 */
	@Override
	public final void onClick(View v)
	{
		WeShopAlbumCoverView.showPhotos(adapter.coverView, (Album) adapter.getItem(position));
	}
}
