/*
 * Runs on its own thread: it loads the user's addresses through ApiClient, then opens the
 * address-list screen with them under "ReceiverInfo". It also dismisses the loading dialog shown
 * by CartAddressClickListener. On any exception it logs the error and dismisses the dialog without
 * opening anything.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;

/**
 * 地址任务
 */
final class CartAddressTask implements Runnable {
	private CartAddressClickListener listener;
	CartAddressTask(CartAddressClickListener listener){
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			AddressInfo info = ApiClient.loadAddresses(listener.view.getActivity());
			Intent intent = new Intent(listener.view.getActivity(), BaseActivity.class);
		    ActionItem action = new ActionItem();
		    action.type = ActivityLauncher.TYPE_ADDRESS_LIST;
		    intent.putExtra("ReceiverInfo", info);
		    intent.putExtra("ActionItem", action);
		    listener.view.getActivity().startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
		    listener.view.getLoadingDialog().dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			listener.view.getLoadingDialog().dismiss();
		}
	}
}
