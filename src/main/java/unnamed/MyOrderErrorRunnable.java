/*
 * Posted on the order view's handler by MyOrderLoadTask when loading throws; it shows the
 * exception's message to the user.
 */
package unnamed;

/**
 * 错误后的runnable处理
 */
final class MyOrderErrorRunnable implements Runnable {
	private MyOrderLoadTask task;
	private Exception exception; 
	MyOrderErrorRunnable(MyOrderLoadTask task, Exception error) {
		this.task = task;
		this.exception = error;
	}

	@Override
	public final void run() {
		task.view.showMessage(task.view.getActivity(), exception.getMessage());
	}
}
