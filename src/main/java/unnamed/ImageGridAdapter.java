/*
 * Shows a list of pictures as square thumbnails, each an eighth of the screen width, and opens the
 * matching user's home page when one is tapped. A fresh ImageView is built on every getView call
 * instead of reusing the recycled view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client59.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	public ImageGridAdapter(WeShopDetailPageView pageView, ArrayList arraylist) {
		super();
		owner = pageView;
		this.items = arraylist;
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		PictureInfo picinfo = (PictureInfo) items.get(i);
		View retView = view;
		// A null entry gets no new view; whatever view was passed in is returned unchanged.
		if (picinfo != null) {
			retView = new ImageView(WeShopDetailPageView.getActivity(owner));
			(retView).setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(owner).screenWidth / 8, WeShopDetailPageView.getActivity(owner).screenWidth / 8));
			// The thumbnail is decoded at an eighth of the grid's current width, while the cell is
			// an eighth of the screen width; on a 1080-pixel screen the cell is 135 pixels.
			WeShopDetailPageView.getActivity(owner).imageLoader.loadThumbnail(WeShopDetailPageView.getActivity(owner), picinfo.imageUrl, (ImageView) retView, 
					WeShopDetailPageView.getThumbnailGrid(owner).getWidth() / 8, WeShopDetailPageView.getThumbnailGrid(owner).getWidth() / 8, null, 0);
			
			retView.setOnClickListener(new ImageItemClickListener(this, picinfo));
		}
		
		return retView;
	}

	private ArrayList items;
	/**
	 * Package-visible so ImageItemClickListener can reach the activity through it.
	 */
	final WeShopDetailPageView owner;
}
