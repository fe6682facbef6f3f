/*
 * Plain holder for the views of one friend-feed list item: avatar, name, time and text, an image
 * container with three image views, a videoContainer layout and a reply label. The constructor
 * ignores its argument and sets nothing.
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
public final class FriendDynamicTextHolder {
	RoundImageView avatarView; //头像
	TextView nameView; //昵称
	TextView timeView; //本条朋友圈发表时间
	TextView contentView; //朋友圈内容
	
	LinearLayout imageContainer; //图片容器
	ImageView imageView1; //图片1
	ImageView imageView2; //图片2
	ImageView imageView3; //图片3
	
	LinearLayout videoContainer; //文件容器
	
	TextView replyCountView; //评论label

	FriendDynamicTextHolder(WeShopFriendDynamicView view) {
	}
}
