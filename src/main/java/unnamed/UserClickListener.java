/*
 * Opens a commenter's home page through a TYPE_HOME_PAGE jump.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

final class UserClickListener implements View.OnClickListener
{
	private DetailCommentAdapter adapter;
	private CommentItem item;

	UserClickListener(DetailCommentAdapter a, CommentItem i)
	{
		this.adapter = a;
		this.item = i;
	}


	@Override
	public final void onClick(View v)
	{
		// A uid of 0 or less makes the tap do nothing.
		if(item.homepageUid > 0L) {
			JumpAction action = new JumpAction();
			action.type = ActivityLauncher.TYPE_HOME_PAGE;
			// The params start with "&", for example "&hpUid=42".
			action.params = "&hpUid=" + item.homepageUid;
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.pageView), action, null);
		}
	}
}
