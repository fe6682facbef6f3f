/*
 * Holds an order view and forwards each order passed to setOrder to that view's showOrder.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopMyOrderView;

public class WeShopOrderHolder {
	
	public final WeShopMyOrderView orderView;

	public WeShopOrderHolder (WeShopMyOrderView orderView){
		this.orderView = orderView;
	}
	
	public void setOrder (WeShopOrder order){
		orderView.showOrder(order);
	}
	
}
