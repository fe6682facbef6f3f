/*
 * Ends the screen after the order-finish request succeeds: SubmitTask posts it to the view's
 * handler, where it shows a success toast, sets result code 60235 and finishes the activity. The
 * comment path uses SubmitSuccessRunnable with 222 instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopEvaluationView;

final class FinishAfterSubmitRunnable
	implements Runnable
{

	FinishAfterSubmitRunnable(SubmitTask target)
	{
		super();
		owner = target;
	}

	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(owner.listener.evaluationView), R.string.evaluation_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(owner.listener.evaluationView).setResult(60235);
		WeShopEvaluationView.getActivity(owner.listener.evaluationView).finish();
	}

	private SubmitTask owner;
}
