package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopDetailPageView;

final class DeleteAnimationListener implements Animation.AnimationListener
{

	private DeleteAnimationRunnable runnable;

	DeleteAnimationListener(DeleteAnimationRunnable r)
	{
		this.runnable = r;
	}


	@Override
	public final void onAnimationStart(Animation animation)
	{

	}

	/**
	 * The comment is removed only after the 500 ms fade ends, so the row fades out before the list
	 * shifts; a row that is not shown is removed at once.
	 */
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// Removal is by object rather than by index, so it still finds the comment if positions
		// have moved.
		this.runnable.task.item.adapter.items.remove(this.runnable.task.item.comment);
		WeShopDetailPageView.getCommentAdapter(this.runnable.task.item.adapter.pageView).notifyDataSetChanged();
		// When the last comment is gone, the list is hidden and the empty layout is shown with its
		// text.
		if (this.runnable.task.item.adapter.items.size() <= 0)
		{
			WeShopDetailPageView.getCommentListView(this.runnable.task.item.adapter.pageView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyTextView(this.runnable.task.item.adapter.pageView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTextView(this.runnable.task.item.adapter.pageView).setText(R.string.comments_empty);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{

	}
}
