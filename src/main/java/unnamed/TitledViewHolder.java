/*
 * Holds a module row's three views; the constructor ignores its adapter argument, so all three
 * start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one module list row: icon, title and summary.
 */
final class TitledViewHolder {
	TextView title;
	TextView summary;
	ImageView icon;

	TitledViewHolder(ModuleItemAdapter adapter) {
	}
}
