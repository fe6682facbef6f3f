/*
 * A horizontal row that, on each call to setImageResource, rebuilds one cropped square image per
 * url.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client59.BaseActivity;
import unnamed.ApiClient;

/**
 * A row of a post's or comment's images.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the images of the urls, each a small square.
	 */
	public void setImageResource(BaseActivity activity, List urls) {
		// Clears the old images so a recycled row never keeps the previous item's pictures.
		removeAllViews();
		// 60 dp in pixels. At density 2 that is 120, so each image is 120 by 120.
		int size = (int) (60 * getResources().getDisplayMetrics().density);
		for (Object url : urls) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image, new LayoutParams(size, size));
			// Requests an image already sized to the square, with the activity's default image
			// shown until it arrives.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) url, size, size), image, activity.defaultImage, size, size, null, 0);
		}
	}
}
