/*
 * Submits the evaluation when its button is tapped: the keyboard is hidden, a toast is shown if
 * the view is not yet ready, and otherwise the uploaded picture ids are joined and a SubmitTask
 * runs on a new thread. The action item given to the constructor decides, inside SubmitTask, which
 * of two requests is sent.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client59.view.WeShopEvaluationView;

public final class SubmitClickListener

	implements android.view.View.OnClickListener
{

	public SubmitClickListener(WeShopEvaluationView target, ActionItem actionitem)
	{
		super();
		evaluationView = target;
		actionItem = actionitem;
	}

	public final void onClick(View view)
	{
		WeShopEvaluationView.getInputMethodManager(evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getMessageInput(evaluationView).getWindowToken(), 0);
		// Readiness is decided by the view; when it is false the tap only shows the uploading
		// toast.
		if (!WeShopEvaluationView.isReadyToSubmit(evaluationView))
		{
			Toast.makeText(WeShopEvaluationView.getActivity(evaluationView), R.string.evaluation_uploading, Toast.LENGTH_SHORT).show();
		} else
		{
			// comma separated ids of the uploaded pictures
			String picIds = "";
			for (int i = 0; i < WeShopEvaluationView.getUploadResults(evaluationView).size(); i++)
			{
				// Each result's first picture id is followed by a comma, so ids 7 and 9 give
				// "7,9,", and no results give an empty string.
				picIds = (new StringBuilder()).append(picIds).append(((ActionParam)((UploadResult)WeShopEvaluationView.getUploadResults(evaluationView).get(i)).pics.get(0)).id).append(",").toString();
			}

			(new Thread(new SubmitTask(this, picIds))).start();
		}
	}

	/**
	 * Both fields are package-visible so SubmitTask and its runnables can reach the item and the
	 * view.
	 */
	final ActionItem actionItem;
	final WeShopEvaluationView evaluationView;
}
