/*
 * Runs on a background thread and asks the server for the cart's freight to the given address. It
 * builds a GET URL from the cart id, the address's city id and the view's receiver id. The parsed
 * FreightResponse goes to a CartFreightUpdateRunnable posted on the view's handler, so the UI is
 * changed on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;

/**
 * 运费计算线程
 */
final class CartFreightTask implements Runnable {
	
	/**
	 * Kept so the update runnable can reach the cart view and the list holder.
	 */
	final CartActivityResultListener listener;
	private ReceiverAddress receiver;
	
	CartFreightTask(CartActivityResultListener listener,ReceiverAddress receiver){
		this.listener = listener;
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		try {
			//运费计算
			BaseActivity activity = listener.view.getActivity();
			String cartID = listener.view.getCartId();
			int cityID = receiver.cityId;
			long receiverID = listener.view.getReceiverId();
			String url = AppConfig.getServerUrl(activity,"") + "/weshop/order/WsOrderCartYunfeiCalculator." + 
					AppConfig.pageSuffix + "?&cartId=" + cartID + "&cityId=" + cityID + "&receiverId=" + receiverID + 
					AppConfig.getCommonParams(activity);
			FreightResponse response = new FreightResponse(HttpHelper.request(activity, url, 0, true, false));
			listener.view.getHandler().post(new CartFreightUpdateRunnable(this,response));
		} catch (Exception e) {
			// On failure the stack trace is logged; the freight rows and total stay as they were
			// and no message is shown.
			e.printStackTrace();
		}
	}
}
