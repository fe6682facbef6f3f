/*
 * Shows the failure text of the comment post: SubmitTask posts it with the SubmitResult when the
 * status reports no success, and the status message goes to showMessage.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopEvaluationView;

final class ShowResultMessageRunnable
	implements Runnable
{

	ShowResultMessageRunnable(SubmitTask target, SubmitResult submitresult)
	{
		super();
		owner = target;
		result = submitresult;
	}

	public final void run()
	{
		WeShopEvaluationView.showMessage(owner.listener.evaluationView, WeShopEvaluationView.getActivity(owner.listener.evaluationView), result.status.message);
	}

	private SubmitResult result;
	private SubmitTask owner;
}
