package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Runs on the UI thread after the server rejects a cart add, and toasts the status message from
 * the parsed result.
 */
final class CartAddFailRunnable implements Runnable
{
	private CartAddTask task;
	private CartAddResult result;

	CartAddFailRunnable(CartAddTask t, CartAddResult r)
	{
		this.task = t;
		this.result = r;
	}


	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.pageView), result.status.message, Toast.LENGTH_SHORT).show();
	}
}
