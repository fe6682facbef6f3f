package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.component.LayoutImageView;

/**
 * The views of a comment row.
 */
final class CommentViewHolder {
	ImageView avatarView;
	ImageView levelView;
	ImageView replyView;
	TextView nicknameView;
	TextView contentView;
	TextView timeView;
	TextView deleteView;
	LayoutImageView picturesView;

	CommentViewHolder(CommentAdapter2 adapter) {
	}
}
