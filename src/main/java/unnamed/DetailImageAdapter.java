/*
 * Feeds a list of image paths to a list widget, showing each as a full-width picture whose height
 * is 739/1000 of the screen width. Each row's ImageView is kept in the row's tag, so recycled rows
 * skip inflation and sizing, and every getView call asks the activity's image loader for the
 * picture at that same size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Items are cast to String in getView, so the list must hold image path strings.
	 */
	private List images;
	
	public DetailImageAdapter(WeShopDetailPageView pageView, List list) {
		super();
		owner = pageView;
		this.images = list;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
	}
	
	public final int getCount() {
		return images.size();
	}

	public final Object getItem(int position) {
		return images.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup viewgroup) {
		ImageView imageview;
		// Size and scale type are set only when a row is first inflated; reused rows keep them and
		// only receive a new image.
		if (view == null) {
			view = inflater.inflate(R.layout.detail_image, null);
			imageview = (ImageView) view.findViewById(R.id.image);
			// full screen width, height at a 0.739 ratio
			imageview.getLayoutParams().width = WeShopDetailPageView.getActivity(owner).screenWidth;
			// Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 739 *
			// 1080 / 1000 = 798 pixels.
			imageview.getLayoutParams().height = 739 * WeShopDetailPageView.getActivity(owner).screenWidth / 1000;
			imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
			view.setTag(imageview);
		} else {
			imageview = (ImageView) view.getTag();
		}
		
		// The URL request and the loader both use the view's own width and height, so the
		// requested image matches the cell.
		WeShopDetailPageView.getActivity(owner).imageLoader.loadImage(WeShopDetailPageView.getActivity(owner), 
				ApiClient.getImageUrl(WeShopDetailPageView.getActivity(owner), (String) images.get(position), WeShopDetailPageView.getActivity(owner).screenWidth, 739 * WeShopDetailPageView.getActivity(owner).screenWidth / 1000),
				imageview, WeShopDetailPageView.getActivity(owner).defaultImage, WeShopDetailPageView.getActivity(owner).screenWidth, 739 * WeShopDetailPageView.getActivity(owner).screenWidth / 1000, null, 0);
		return view;
	}

	private WeShopDetailPageView owner;
}
