/*
 * List adapter for the user's orders. getItemView reuses a row's MyOrderViewHolder from the view
 * tag, or inflates the order layout and caches its child views. It then fills in the title, the
 * first item's image and name, the subtitle, the total price and the item count, and shows up to
 * two action buttons. Clicks on the buttons and on the row go to MyOrderFirstActionListener,
 * MyOrderSecondActionListener and MyOrderItemClickListener, each given this adapter and the order.
 * MyOrderPopulateRunnable replaces items and notifies the adapter when later pages load.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * 订单列表
 */
public final class MyOrderAdapter extends ListAdapterBase {
	/**
	 * Read by MyOrderConfirmListener to launch an order's action.
	 */
	BaseActivity activity;
	/**
	 * getCount and getItem read this field rather than the list passed to super;
	 * MyOrderPopulateRunnable reassigns it for later pages.
	 */
	ArrayList items = new ArrayList();
	/**
	 * The listeners use this view, for example MyOrderConfirmListener takes getLaunchExtra() from
	 * it.
	 */
	final WeShopMyOrderView view;
	public MyOrderAdapter(WeShopMyOrderView view,BaseActivity activity, ListCallback callback,
			ArrayList items) {
		super(activity, callback, items);
		this.view = view;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}
    
	
	private LayoutInflater inflater;
	
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id, so ids shift when items are inserted before a row.
        return position;
    }
    
    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
    	MyOrderViewHolder holder;
		ShopOrder order = (ShopOrder) items.get(position);
		// Only orders with a positive id and at least one item are bound. For any other order,
		// convertView is returned as passed in, which may be null or a row still showing an
		// earlier order.
		if (order != null && order.id > 0 && order.items != null && order.items.size() > 0) {
            // A recycled view without a tag is not reused; a fresh layout is inflated instead.
            if (convertView != null && convertView.getTag() != null) {
                holder =  (MyOrderViewHolder) convertView.getTag();
            } else {
                holder = new MyOrderViewHolder(view);
                convertView = inflater.inflate(R.layout.weshop_my_order_list_item, null);
                holder.titleView = ((TextView) convertView.findViewById(R.id.weshop_my_order_title));
                holder.imageView = ((ImageView) convertView.findViewById(R.id.weshop_my_order_image));
                holder.subtitleView = ((TextView) convertView.findViewById(R.id.weshop_my_order_subtitle));
                holder.nameView = ((TextView) convertView.findViewById(R.id.weshop_my_order_wname));
                holder.priceView = ((TextView) convertView.findViewById(R.id.weshop_my_order_price));
                holder.countView = ((TextView) convertView.findViewById(R.id.weshop_my_order_count));
                holder.actionView1 = ((TextView) convertView.findViewById(R.id.weshop_my_order_action1));
                holder.actionView2 = ((TextView) convertView.findViewById(R.id.weshop_my_order_action2));
                convertView.setTag(holder);
            }
            holder.titleView.setText(order.title);
            // Image and name come from the first item only; the zeros are passed for the size
            // arguments.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((OrderItem) order.items.get(0)).imagePath,0,0), holder.imageView, 0, 0, null, 0);
            holder.subtitleView.setText(order.subtitle);
            holder.nameView.setText(((OrderItem) order.items.get(0)).name);
            holder.priceView.setText(order.totalPrice.format());
            // The "#" in the format string becomes the number of items; for example, 3 items give
            // "3".
            holder.countView.setText(activity.getString(R.string.weshop_my_order_count_format2).replace("#", String.valueOf(order.items.size())));
            // The first action fills actionView1 and the second fills actionView2; further actions
            // are not shown. Listeners are replaced on each bind, so a recycled row's visible
            // buttons act on the order now shown.
            if (order.actions != null && order.actions.size() > 0) {
                holder.actionView1.setVisibility(View.VISIBLE);
                holder.actionView1.setText(((ActionItem) order.actions.get(0)).title);
                holder.actionView1.setOnClickListener(new MyOrderFirstActionListener(this, order));
            } else {
                holder.actionView1.setVisibility(View.GONE);
            }
            if (order.actions != null && order.actions.size() >= 2) {
                holder.actionView2.setVisibility(View.VISIBLE);
                holder.actionView2.setText(((ActionItem) order.actions.get(1)).title);
                holder.actionView2.setOnClickListener(new MyOrderSecondActionListener(this, order));
            } else {
                holder.actionView2.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new MyOrderItemClickListener(this, order));
        }
        return convertView;
    }

}
