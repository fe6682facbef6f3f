package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Posted to the UI handler when the cart request throws. It shows the exception text in a short
 * toast.
 */
final class CartAddErrorRunnable implements Runnable
{

	private CartAddTask task;
	private Exception error;

	CartAddErrorRunnable(CartAddTask t, Exception e)
	{
		this.task = t;
		this.error = e;
	}

	public final void run()
	{
		// String.valueOf turns a null message into the text "null" instead of failing.
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.pageView), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
	}
}
