/*
 * One holder type with two sets of row views: the first eight fields serve the item page's comment
 * adapter and the last ten the comment list view. Neither constructor keeps its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.component.LayoutImageView;
import cn.ralrotra.client59.view.WeShopCommentListView;

/**
 * The views of a comment row: the item page's set, and the comment list's.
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

	/**
	 * Fields for the comment list's rows, including the order number view and its layout.
	 */
	ImageView avatar;
	ImageView markIcon;
	ImageView replyIcon;
	TextView userName;
	TextView content;
	TextView time;
	TextView actionText;
	TextView orderNumber;
	LayoutImageView imageList;
	LinearLayout orderLayout;

	CommentViewHolder(DetailCommentAdapter adapter) {
	}

	CommentViewHolder(WeShopCommentListView view) {
	}
}
