/*
 * Tells the user there is no album to pick from: PhotoPickClickListener posts it when the view has
 * no cover info, and it shows the evaluation_no_album string through showMessage.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopEvaluationView;

final class ShowMessageRunnable
	implements Runnable
{

	ShowMessageRunnable(PhotoPickClickListener target)
	{
		super();
		owner = target;
	}

	public final void run()
	{
		WeShopEvaluationView.showMessage(owner.evaluationView, WeShopEvaluationView.getActivity(owner.evaluationView), 
				WeShopEvaluationView.getActivity(owner.evaluationView).getString(R.string.evaluation_no_album));
	}

	private PhotoPickClickListener owner;
}
