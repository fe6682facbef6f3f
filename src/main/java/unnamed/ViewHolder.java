/*
 * Holds a module entry's image, title and divider; the constructor ignores its arguments, so all
 * three start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one module entry row or compact cell.
 */
final class ViewHolder {
	ImageView image;
	TextView title;
	View divider;

	ViewHolder(ModuleEntryAdapter adapter, byte unused) {
	}
}
