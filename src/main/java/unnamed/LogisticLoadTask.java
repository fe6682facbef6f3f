/*
 * Loads logistic data through ApiClient.loadLogistic with the clicked item's params. The view's
 * progress dialog is dismissed whether the call returns or throws. Only a returned response is
 * posted to the view's handler as a LogisticParseRunnable; after an exception the list stays
 * unchanged.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopLogisticView;

/**
 * 请求服务器，获取物流数据
 */
final class LogisticLoadTask implements Runnable {
	final LogisticItemClickListener parentListener;

	LogisticLoadTask(LogisticItemClickListener parentListener) {
		this.parentListener = parentListener;
	}
	
	@Override
	public final void run() {
		try {
			// 向服务器请求并获取物流信息数据
			LogisticResponse response = ApiClient.loadLogistic(
					WeShopLogisticView.getActivity(this.parentListener.view), 
					parentListener.item.params);
			WeShopLogisticView.getProgressDialog(this.parentListener.view).dismiss();
			// 在界面线程中处理物流信息数据
			WeShopLogisticView.getHandler(this.parentListener.view).post(new LogisticParseRunnable(this, response));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(this.parentListener.view).dismiss();
			e.printStackTrace();
		}
	}
}
