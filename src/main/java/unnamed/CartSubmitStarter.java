/*
 * Each run starts a new thread for a CartSubmitTask built on this starter, which is how the task
 * reaches the checkout listener.
 */
package unnamed;

/**
 * Submits the cart on a worker thread once the loading dialog shows.
 */
final class CartSubmitStarter implements Runnable {
	final CartCheckoutClickListener listener;

	CartSubmitStarter(CartCheckoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new CartSubmitTask(this)).start();
	}
}
