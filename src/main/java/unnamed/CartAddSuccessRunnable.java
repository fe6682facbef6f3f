package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Applies a successful cart add on the UI thread: it shows a confirmation toast, makes the cart
 * badge visible with the new count, and closes the progress dialog.
 */
final class CartAddSuccessRunnable implements Runnable
{

	private CartAddTask task;
	private CartAddResult result;

	CartAddSuccessRunnable(CartAddTask t, CartAddResult r)
	{
		this.task = t;
		this.result = r;
	}


	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(task.owner.pageView), WeShopDetailPageView.getActivity(task.owner.pageView).getResources().getString(R.string.cart_add_success), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getCartCountView(task.owner.pageView).setVisibility(View.VISIBLE);
		// Concatenating with "" turns the count into a string for setText, so it is shown as text.
		WeShopDetailPageView.getCartCountView(task.owner.pageView).setText("" + result.cartCount);
		// The count is also stored in the static MyApplication.shopCartCount, besides being shown
		// on the badge.
		MyApplication.shopCartCount = result.cartCount;
		// CartAddTask also dismisses this dialog after posting this runnable.
		WeShopDetailPageView.getProgressDialog(task.owner.pageView).dismiss();
	}
}
