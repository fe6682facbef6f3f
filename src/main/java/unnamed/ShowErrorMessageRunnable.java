/*
 * Shows the failure text of the order-finish request: SubmitTask posts it to the view's handler
 * with the ActionResult, and that result's message goes to the view's showMessage.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopEvaluationView;

final class ShowErrorMessageRunnable
	implements Runnable
{

	ShowErrorMessageRunnable(SubmitTask target, ActionResult actionresult)
	{
		super();
		owner = target;
		result = actionresult;
	}

	public final void run()
	{
		WeShopEvaluationView.showMessage(owner.listener.evaluationView, WeShopEvaluationView.getActivity(owner.listener.evaluationView), result.message);
	}

	private ActionResult result;
	private SubmitTask owner;
}
