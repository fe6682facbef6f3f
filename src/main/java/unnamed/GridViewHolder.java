/*
 * Holds one grid cell's image and title views; the constructor ignores both arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one module grid cell.
 */
final class GridViewHolder {
	ImageView image;
	TextView title;

	GridViewHolder(ModuleGridAdapter adapter, byte unused) {
	}
}
