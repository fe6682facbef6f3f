/*
 * Caches one grid cell's views for PhotoGridAdapter; the fields start null and are assigned from
 * outside.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a photo's cell: the photo, its percent, the mask over what is not uploaded yet and
 * the retry icon.
 */
final class PhotoViewHolder {
	ImageView photoView;
	ImageView failIcon;
	TextView progressText;
	View maskView;

	PhotoViewHolder(PhotoGridAdapter adapter) {
	}
}
