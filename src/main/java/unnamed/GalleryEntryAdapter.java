/*
 * Feeds a CListGalleryView's entry list to a platform Gallery as image views. Each getView sizes
 * the view to the gallery's current image width and height. It then requests the entry's image at
 * that size through ApiClient and the activity's imageLoader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.CListGalleryView;

/**
 * A gallery's entry images, each at the gallery's picture size.
 */
public final class GalleryEntryAdapter extends BaseAdapter {
	ArrayList entries;
	private final CListGalleryView gallery;
	private final BaseActivity activity;

	GalleryEntryAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.gallery = gallery;
		this.activity = activity;
		// Taken once and held by reference; if the gallery later swaps in a different list, this
		// adapter keeps showing the old one.
		entries = CListGalleryView.getEntries(gallery);
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused, but size and scale type are reset on every bind, so a change
		// in the gallery's image size applies from the next bind.
		ImageView image = convertView != null ? (ImageView) convertView : new ImageView(activity);
		int w = CListGalleryView.getImageWidth(gallery);
		int h = CListGalleryView.getImageHeight(gallery);
		image.setLayoutParams(new Gallery.LayoutParams(w, h));
		// CENTER_CROP fills w x h keeping the aspect ratio and cuts off whatever overflows.
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((GridEntry) entries.get(position)).imageUrl, w, h), image,
				activity.defaultImage, w, h, null, 0);
		return image;
	}
}
