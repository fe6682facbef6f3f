/*
 * Holds an album cell's cover and title views; the constructor does not store its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.view.WeShopAlbumCoverView;

/**
 * The views of an album's cell.
 */
final class AlbumViewHolder {
	ImageView cover;
	TextView title;

	AlbumViewHolder(WeShopAlbumCoverView view) {
	}
}
