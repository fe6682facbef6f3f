/*
 * Caches a row's title and icon views so a recycled row skips looking them up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row, kept as the row's tag.
 */
final class OptionViewHolder {
	TextView title;
	ImageView icon;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
