/*
 * Posted on the cart view's handler by CartSubmitTask when the server returns a failed status; it
 * shows that status message to the user.
 */
package unnamed;

/**
 *错误提示runnable
 */
final class CartSubmitErrorRunnable implements Runnable {
	private CartSubmitTask task;
	private SubmitResponse result;
	CartSubmitErrorRunnable(CartSubmitTask task, SubmitResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.parent.listener.view.showMessage(task.parent.listener.view.getActivity(),result.status.message);
	}
}
