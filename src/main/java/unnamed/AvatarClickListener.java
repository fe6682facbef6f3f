/*
 * Turns a tap on a comment's avatar into a home page jump. When homepageUid is positive, it builds
 * a home page JumpAction carrying that uid and hands it to ActionDispatcher with the adapter's
 * activity; otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;

/**
 * A comment's avatar opens its author's home page, when the author has one.
 */
final class AvatarClickListener implements View.OnClickListener {
	private final CommentAdapter adapter;
	private final CommentItem item;

	AvatarClickListener(CommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.homepageUid > 0L) {
			JumpAction action = new JumpAction();
			action.type = ActivityLauncher.TYPE_HOME_PAGE;
			// Parameters are "&key=value" text, so a uid of 1024 gives "&hpUid=1024".
			action.params = "&hpUid=" + item.homepageUid;
			ActionDispatcher.dispatch(adapter.activity, action, null);
		}
	}
}
