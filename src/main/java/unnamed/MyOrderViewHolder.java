/*
 * Holds the child views of one order row. MyOrderAdapter fills it once when it inflates the row
 * and reads it back from the view tag when the row is reused. The constructor ignores its view
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.view.WeShopMyOrderView;

/**
 * 订单项列表
 */
public final class MyOrderViewHolder {
    TextView actionView1;
    TextView actionView2;
    TextView countView;
    ImageView imageView;
    TextView nameView;
    TextView priceView;
    TextView subtitleView;
    TextView titleView;
	
    
    MyOrderViewHolder(WeShopMyOrderView view){
    	
    }
    
}
