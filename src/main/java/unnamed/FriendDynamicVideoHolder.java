/*
 * Plain holder for the views of one friend-feed list item: avatar, name, time and text, a first
 * container with one image, and a second container with link and like labels. The constructor
 * ignores its argument.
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
public final class FriendDynamicVideoHolder {
	RoundImageView avatarView; //头像
	TextView nameView; //昵称
	TextView timeView; //本条朋友圈发表时间
	TextView contentView; //朋友圈内容
	
	LinearLayout firstContainer; //图片容器
	ImageView imageView; //图片
	
	LinearLayout secondContainer; //文章容器
	TextView linkView;
	TextView likeView; //点赞人数label

	FriendDynamicVideoHolder(WeShopFriendDynamicView view) {
	}
}
