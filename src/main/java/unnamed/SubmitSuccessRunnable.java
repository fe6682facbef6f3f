/*
 * Ends the screen after a successful comment post: SubmitTask posts it to the view's handler,
 * where it shows a success toast, sets result code 222 and finishes the activity. The order-finish
 * path uses 60235 through FinishAfterSubmitRunnable.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopEvaluationView;

final class SubmitSuccessRunnable
	implements Runnable
{

	SubmitSuccessRunnable(SubmitTask target)
	{
		super();
		owner = target;
	}

	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(owner.listener.evaluationView), R.string.evaluation_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(owner.listener.evaluationView).setResult(222);
		WeShopEvaluationView.getActivity(owner.listener.evaluationView).finish();
	}

	private SubmitTask owner;
}
