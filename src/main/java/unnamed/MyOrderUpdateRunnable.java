/*
 * Posted by MyOrderLoadTask when the server returns a failed status; it shows that status message.
 */
package unnamed;

final class MyOrderUpdateRunnable implements Runnable {
	private MyOrderLoadTask task;

	MyOrderUpdateRunnable(MyOrderLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.view.showMessage(task.view.getActivity(),task.view.getHomeData().status.message);
	}
}
