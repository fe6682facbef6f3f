/*
 * Keeps the icon, title and bubble views of one app grid cell; the adapter passed in is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one app grid cell.
 */
final class AppItemHolder {
	ImageView icon;
	TextView title;
	TextView bubble;

	AppItemHolder(AppListAdapter adapter) {
	}
}
