/*
 * Fetches the shopping cart item count off the main thread and stores it in the application-wide
 * count. It then refreshes the given list adapter, or shows the count on a badge view when no
 * adapter was given. The request runs in doInBackground, and all view updates happen in
 * onPostExecute on the UI thread. A null result or an unsuccessful status is reported through the
 * shared error display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client59.MyApplication;
import unnamed.R;

/**
 * 购物车商品数量加载
 * 
 * @模块 微店
 */
public final class CartCountTask extends AsyncTask {
	/**
	 * 购物车结果
	 */
	private CartCountResult cartCount;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 商品数量视图
	 */
	private TextView countView;
	/**
	 * 列表适配器
	 */
	private AppListAdapter adapter;
	
	public CartCountTask(Context context, TextView countView, AppListAdapter adapter) {
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
	}
	
	/**
	 * 开始执行任务
	 * 
	 * @param params
	 *            参数
	 * @return 任务执行结果对象,此对象将在{@link #onPostExecute(Object)}中接收
	 */
	@Override
	protected final Object doInBackground(Object params[]) {
		return loadCartCount();
	}
	
	/**
	 * 任务执行完成
	 * 
	 * @param result
	 *            {@link #doInBackground(Object[])}任务执行结果,任务执行失败时参数值为null
	 */
	@Override
	protected final void onPostExecute(Object result) {
		final CartCountResult cartCountEntity = (CartCountResult) result;
		if (cartCountEntity != null) {
			if (cartCountEntity.status.success) {
				// The count is stored globally first, and the adapter refresh below only calls
				// notifyDataSetChanged without receiving the count.
				MyApplication.shopCartCount = cartCount.count;
				// The badge is updated only when no adapter was given. For example, a count of 3
				// shows "3", and a count of 0 hides the badge.
				if (countView != null && adapter == null) {
					if (cartCount.count > 0) {
						countView.setVisibility(View.VISIBLE);
						countView.setText("" + cartCount.count);
					} else {
						countView.setVisibility(View.GONE);
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				ActivityLauncher.showError((Activity) context, cartCountEntity.status.message, cartCountEntity.status);
			}
		} else {
			// A null result means the request or its parsing threw inside loadCartCount, where the
			// exception was printed and swallowed.
			ActivityLauncher.showError((Activity) context, context.getString(R.string.error_exception), null);
		}
		super.onPostExecute(cartCountEntity);
	}
	
	/**
	 * 加载购物车商品数量
	 * 
	 * @return 购物车商品数量结果
	 */
	private CartCountResult loadCartCount() {
		try {
			// The URL is the server root, then the cart path, the configured page suffix, a "?",
			// and the common query parameters.
			String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartListSimple." + AppConfig.pageSuffix + "?" + AppConfig.getCommonParams(context);
			cartCount = new CartCountResult(HttpHelper.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure this returns whatever the field already held, which is null on a first run.
		return cartCount;
	}
}
