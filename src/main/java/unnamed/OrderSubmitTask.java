/*
 * Loads order confirmation data in the background behind a loading dialog. On success it either
 * opens a screen carrying the order or adds an order submit view to the given container. The
 * actionType value picks the path: 0 starts an activity, 1 starts it for a result, and a negative
 * value renders inline. The dialog is shown by the constructor and closed in onPostExecute
 * whatever the outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import unnamed.R;
import cn.ralrotra.client59.component.LayoutRelative;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * 订单信息加载
 * 
 * @模块 微店
 */
public final class OrderSubmitTask extends AsyncTask {
	/**
	 * 订单信息
	 */
	private OrderResult orderInfo;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 操作项
	 */
	private ActionItem actionItem;
	/**
	 * 操作类型
	 */
	private int actionType;
	/**
	 * 子项
	 */
	private InnerItem innerItem;
	/**
	 * 承载视图的容器
	 */
	private LayoutRelative container;
	/**
	 * 添加视图的布局属性
	 */
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * 加载框视图
	 */
	private LoadingDialog dialog;
	/**
	 * 跳转意图
	 */
	private Intent intent;
	
	public OrderSubmitTask(Context context, ActionItem actionItem, int actionType, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.actionType = actionType;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.dialog = LoadingDialog.create(context);
		// Showing the dialog here means the constructor must run on the UI thread.
		this.dialog.show();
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
		return loadOrder();
	}
	
	/**
	 * 任务执行完成
	 * 
	 * @param result
	 *            {@link #doInBackground(Object[])}任务执行结果,任务执行失败时参数值为null
	 */
	@Override
	protected final void onPostExecute(Object result) {
		final OrderResult orderInfoEntity = (OrderResult) result;
		if (orderInfoEntity != null) {
			if (orderInfoEntity.status.success) {
				// A positive actionType other than 0 or 1 builds the intent without starting
				// anything.
				if (actionType >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", orderInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the launched screen leaves no back-stack entry.
					// setFlags overwrites any flags set earlier.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (actionType == 0) {
						context.startActivity(intent);
					} else if (actionType == 1) {
						((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
					}
				} else {
					// Inline path: the view uses the caller's layout params and is added to the
					// container, which must be non-null for this branch.
					WeShopOrderSubmitView view = new WeShopOrderSubmitView(context);
					view.setLayoutParams(layoutParams);
					view.bindData((BaseActivity) context, orderInfo);
					container.addView(view);
				}
			} else {
				ActivityLauncher.showError((Activity) context, orderInfoEntity.status.message, orderInfoEntity.status);
			}
		} else {
			// A null result means the request or its parsing threw in loadOrder, and the exception
			// was only printed.
			ActivityLauncher.showError((Activity) context, context.getString(R.string.error_exception), null);
		}
		dialog.dismiss();
		super.onPostExecute(orderInfoEntity);
	}
	
	/**
	 * 加载订单信息
	 * 
	 * @return 订单信息
	 */
	private OrderResult loadOrder() {
		try {
			// The action parameter is inserted between the page suffix and the common parameters,
			// with no separator added. For example, "?ID=7&" gives
			// ".../WsOrderConfirm.<suffix>?ID=7&<common params>".
			String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm." + AppConfig.pageSuffix + actionItem.actionParam + AppConfig.getCommonParams(context);
			orderInfo = new OrderResult(HttpHelper.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure this returns the field's earlier value, which is null on a first run.
		return orderInfo;
	}
}
