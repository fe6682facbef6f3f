package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client59.view.WeShopDetailPageView;

final class DeleteAnimationRunnable implements Runnable
{
	final DeleteCommentTask task;

	DeleteAnimationRunnable(DeleteCommentTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		DeleteAnimationListener listener = new DeleteAnimationListener(this);
		animation.setAnimationListener(listener);
		// getChildAt counts only the visible rows, so the list position is offset by the first
		// visible position. For example, position 7 with first visible 5 gives child 2. A row that
		// is not shown is removed without the fade.
		View row = WeShopDetailPageView.getCommentListView(task.item.adapter.pageView).getChildAt(this.task.item.position - WeShopDetailPageView.getCommentListView(task.item.adapter.pageView).getFirstVisiblePosition());
		if (row == null)
			listener.onAnimationEnd(animation);
		else
			row.startAnimation(animation);
	}
}
