/*
 * Loads one page of orders, 20 per page at the view's page number, for the current action's param
 * and stores it as the view's home data. A failed status posts MyOrderUpdateRunnable, success
 * calls showOrderList, and an exception clears the loading flag and posts MyOrderErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopMyOrderView;

/**
 * 加载数据
 */
public final class MyOrderLoadTask implements Runnable {
    final WeShopMyOrderView view;
    
    public MyOrderLoadTask(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void run() {
        // Only the exception path clears this flag here; MyOrderPopulateRunnable clears it after
        // filling the list.
        view.setLoading(true);
        try {
            view.setHomeData(ApiClient.getMyOrders(view.getActivity(), view.getActivity().currentAction.actionParam, 20,  view.getPageNumber()));
            if (!view.getHomeData().status.success) {
                view.getHandler().post(new MyOrderUpdateRunnable(this));
            } else {
            	view.showOrderList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.setLoading(false);
            view.getHandler().post(new MyOrderErrorRunnable(this, e));
        }
    }
}
