/*
 * Shows the message of an exception caught in SubmitTask through the view's showMessage;
 * getMessage can return null for exceptions made without a message.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopEvaluationView;

final class ShowExceptionRunnable
	implements Runnable
{

	ShowExceptionRunnable(SubmitTask target, Exception exception)
	{
		super();
		owner = target;
		e = exception;
	}

	public final void run()
	{
		WeShopEvaluationView.showMessage(owner.listener.evaluationView, WeShopEvaluationView.getActivity(owner.listener.evaluationView), e.getMessage());
	}

	private Exception e;
	private SubmitTask owner;
}
