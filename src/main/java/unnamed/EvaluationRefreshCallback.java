/*
 * Serves as the refresh action for the evaluation screen: each refresh reloads the view's data
 * from the data source the view already holds.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback
	implements Action
{

	public EvaluationRefreshCallback(WeShopEvaluationView target)
	{
		super();
		evaluationView = target;
	}

	@Override
	public final void onRefresh()
	{
		WeShopEvaluationView.loadData(evaluationView, WeShopEvaluationView.getDataSource(evaluationView));
	}

	private WeShopEvaluationView evaluationView;
}
