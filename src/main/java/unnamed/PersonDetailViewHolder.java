/*
 * Caches a person page row's views so a recycled row is filled without finding them again; every
 * field starts null and is assigned from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a person page's row.
 */
final class PersonDetailViewHolder {
	ImageView avatar;
	ImageView image;
	ImageView linkImage;
	TextView name;
	TextView content;
	TextView linkTitle;
	TextView linkSummary;
	TextView note;
	TextView primaryCount;
	TextView secondaryCount;
	RelativeLayout linkLayout;

	PersonDetailViewHolder(PersonDetailAdapter adapter, byte unused) {
	}
}
