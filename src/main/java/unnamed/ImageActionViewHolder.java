/*
 * Holds the icon and label views of one action row; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one image viewer action row.
 */
final class ImageActionViewHolder {
	ImageView icon;
	TextView label;

	ImageActionViewHolder(ImageListAdapter adapter) {
	}
}
