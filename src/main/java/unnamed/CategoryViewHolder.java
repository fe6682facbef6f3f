/*
 * Keeps the label and icon views of one category row; the adapter passed in is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a category row.
 */
final class CategoryViewHolder {
	TextView label;
	ImageView icon;

	CategoryViewHolder(CategoryAdapter adapter) {
	}
}
