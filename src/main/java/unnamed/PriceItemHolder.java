/*
 * A plain holder for a product cell's four views; the constructor ignores both arguments, so every
 * field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a gallery's product cell.
 */
final class PriceItemHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView oldPrice;

	PriceItemHolder(GalleryAdapter adapter, byte unused) {
	}
}
