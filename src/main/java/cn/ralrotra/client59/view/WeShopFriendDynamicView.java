/*
 * Only calls the LinearLayout constructor; it adds no children or behaviour of its own.
 */
package cn.ralrotra.client59.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The friends' posts feed, whose rows the FriendDynamic holders describe.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	public WeShopFriendDynamicView(Context context) {
		super(context);
	}
}
