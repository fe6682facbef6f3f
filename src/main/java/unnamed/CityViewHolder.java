/*
 * Keeps the name view of a region row; the adapter passed in is not kept.
 */
package unnamed;

import android.widget.TextView;

/**
 * A region row's name.
 */
final class CityViewHolder {
	TextView nameView;

	CityViewHolder(CityListAdapter adapter) {
	}
}
