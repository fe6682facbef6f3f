/*
 * Appends the loaded page's orders to the view's order list. For pages after the first, it points
 * the existing adapter at that list and notifies it. For page 1, it creates a new MyOrderAdapter
 * over the list and sets it on the list view. The loading footer is hidden and the loading flag is
 * cleared whether or not the page held orders.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * MyOrderPopulateRunnable.java
 * 订单列表整体界面更新
 */
public final class MyOrderPopulateRunnable implements Runnable {
    private WeShopMyOrderView view;
    public MyOrderPopulateRunnable(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void run() {
        WeShopMyOrderView.getLoadingFooter(view).setVisibility(View.GONE);
        if (view.getHomeData().orders.size() > 0) {
            for (ShopOrder order : (ArrayList<ShopOrder>) view.getHomeData().orders) {
                view.getOrderList().add(order);
            }
            // Pages after the first rely on the adapter created by an earlier page-1 pass.
            if (view.getPageNumber() > 1) {
                view.getAdapter().items = view.getOrderList();
                view.getAdapter().notifyDataSetChanged();
            } else {
            	view.setAdapter(new MyOrderAdapter(view, view.getActivity(),view.getListCallback(), view.getOrderList()));
            	view.getListView().setAdapter(view.getAdapter());
            }
        }
        view.setLoading(false);
    }
}
