/*
 * Plain holder for the views of one friend-feed list item: avatar, name, time and text, an image
 * container with five image views, and like, reply and comment count labels. Fields are
 * package-private and set by whoever builds the row, and the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.component.RoundImageView;
import cn.ralrotra.client59.view.WeShopFriendDynamicView;

/**
 * 朋友圈动态列表项的视图holder
 */
public final class FriendDynamicFullHolder {
	RoundImageView avatarView; //头像
	TextView nameView; //昵称
	TextView timeView; //本条朋友圈发表时间
	TextView contentView; //朋友圈内容
	
	LinearLayout imageContainer; //图片容器
	ImageView imageView1; //图片1
	ImageView imageView2; //图片2
	ImageView imageView3; //图片3
	ImageView imageView4; //图片4
	ImageView imageView5; //图片5
	
	TextView likeCountView; //点赞人数label
	TextView replyCountView; //评论label
	TextView commentCountView;
	
	TextView moreView; //查看详情

	FriendDynamicFullHolder(WeShopFriendDynamicView view) {
	}
}
