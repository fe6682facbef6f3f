/*
 * Plain holder for one cell's image, title and content views; the constructor ignores both
 * arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a gallery's picture cell.
 */
final class GalleryItemHolder {
	ImageView image;
	TextView title;
	TextView content;

	GalleryItemHolder(GalleryAdapter adapter, byte unused) {
	}
}
