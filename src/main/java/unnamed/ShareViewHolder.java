/*
 * Row cache filled by ShareAdapter with the icon and label views of one shareitem row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.ShareActivity;

public final class ShareViewHolder {
	ImageView icon;
	TextView label;
	
	ShareViewHolder(ShareActivity activity) {
		super();
	}
}
