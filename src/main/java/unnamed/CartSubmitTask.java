/*
 * Submits the cart as an order from a background thread. It first appends each non-empty seller
 * comment to the view's submit parameters. It then builds the submit URL from the cart id,
 * consignee, address, those parameters, receiver id and order identity, sends it and parses a
 * SubmitResponse. On success it sets result code 10009 and opens either the pay screen with the
 * trade ids or the orders-done screen. On a failed status or an exception it shows a message
 * through the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.WeShopPayActivity;

import java.net.URLEncoder;

/**
 * 订单提交任务
 */
final class CartSubmitTask implements Runnable {
	
	//订单提交父任务
	final CartSubmitStarter parent;
	
	CartSubmitTask(CartSubmitStarter owner){
		parent = owner;
	}
	
	@Override
	public final void run() {
        try {
        	//提交 卖家留言
            for (int i = 0; i < parent.listener.view.sellerComments.size(); i++) {
                if (!((CartComment) parent.listener.view.sellerComments.get(i)).comment.equals("")) {
                	parent.listener.view.appendParam("&sellerComment_" + ((CartComment) parent.listener.view.sellerComments.get(i)).sellerId + "=" + 
                			URLEncoder.encode(((CartComment) parent.listener.view.sellerComments.get(i)).comment));
                }
            }
            //设置提交参数
            BaseActivity activity = parent.listener.view.getActivity();
            String cartID = parent.listener.view.getCartId();
            String consignee = parent.listener.view.getConsignee();
            String addressName = parent.listener.view.getAddressDetail();
            long receiverId = parent.listener.view.getReceiverId();
            String orderIdentity = parent.listener.view.getCart().orderIdentity;
            // Consignee, address and the notes are URL-encoded; the cart id and order identity go in
            // as given.
            String url = AppConfig.getServerUrl(activity,"") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageSuffix + "?CartID=" +
            		cartID + "&consignee=" + URLEncoder.encode(consignee) + "&address=" + URLEncoder.encode(addressName) + parent.listener.view.getSubmitParams() + "&ReceiverId=" + receiverId + 
            		"&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(activity);
            SubmitResponse result = new SubmitResponse(HttpHelper.request(activity, url, 0, true, false));
            // Dismissed as soon as the response is parsed, so both the success and the
            // failed-status branch run with the dialog closed.
            parent.listener.view.getLoadingDialog().dismiss();
            //如果 提交成功。。。
            if (result.status.success) {
            	Intent intent = new Intent();
                // Set before the next screen opens, so the activity that started this one receives
                // 10009 when this activity finishes.
                parent.listener.view.getActivity().setResult(10009, intent);
                if (result.needPay) {//需要支付
                	
                    Intent payIntent = new Intent(parent.listener.view.getActivity(), WeShopPayActivity.class);
                    // The pay screen receives the server's trade ids under "TIDs" and is started
                    // for a REQUEST_ACTION result.
                    payIntent.putExtra("TIDs", result.tradeIds);
                    parent.listener.view.getActivity().startActivityForResult(payIntent, BaseActivity.REQUEST_ACTION);
                } else {//不需要支付
                	
                    Intent confirmIntent = new Intent(parent.listener.view.getActivity(), BaseActivity.class);
                    ActionItem action = new ActionItem();
                    action.type = ActivityLauncher.TYPE_ORDERS_DONE;
                    // Without payment, an orders-done action is launched with "buyok" set to true.
                    confirmIntent.putExtra("buyok", true);
                    confirmIntent.putExtra("ActionItem", action);
                    parent.listener.view.getActivity().startActivityForResult(confirmIntent, BaseActivity.REQUEST_ACTION);
                }
            } else {
            	//错误提示 runnable
                parent.listener.view.getHandler().post(new CartSubmitErrorRunnable(this,result));
            }
        } catch (Exception e) {
            parent.listener.view.getLoadingDialog().dismiss();
            // Exceptions dismiss the dialog, log and show their message to the user.
            e.printStackTrace();
            parent.listener.view.getHandler().post(new Runnable() {
                public void run() {
                    parent.listener.view.showMessage(parent.listener.view.getActivity(), e.getMessage());
                }
            });
        }
    }
}
