/*
 * Keeps the save listener, and showFirstTip() runs a ReceiverAddressPostTask on the calling thread
 * with this screen as its owner; no new thread is started.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

/**
 * The add screen opened for a user without addresses: it tells the user to add the first one.
 */
public final class ReceiverAddressScreen {
	final SaveAddressListener host;

	public ReceiverAddressScreen(SaveAddressListener host) {
		this.host = host;
	}

	public void showFirstTip() {
		new ReceiverAddressPostTask(this).run();
	}
}
