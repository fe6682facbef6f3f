/*
 * Opens the album-cover picker from the evaluation screen's photo button when the view has at
 * least one cover info, sending the first one, an action item and the current selection. With no
 * cover info it posts ShowMessageRunnable to the view's handler instead. The picked photos come
 * back through PhotoResultHandler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PhotoPickClickListener
	implements android.view.View.OnClickListener
{

	public PhotoPickClickListener(WeShopEvaluationView target)
	{
		super();
		evaluationView = target;
	}

	public final void onClick(View view)
	{
		if (WeShopEvaluationView.getCoverInfos(evaluationView).size() > 0)
		{
			Intent intent = new Intent(WeShopEvaluationView.getActivity(evaluationView), BaseActivity.class);
			ActionItem actionitem = new ActionItem();
			actionitem.actionType = ActivityLauncher.TYPE_ALBUM_COVER;
			intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(evaluationView).get(0));
			intent.putExtra("ActionItem", actionitem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(evaluationView));
			WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
		} else
		{
			WeShopEvaluationView.getHandler(evaluationView).post(new ShowMessageRunnable(this));
		}
	}

	/**
	 * Package-visible so ShowMessageRunnable can reach the view.
	 */
	final WeShopEvaluationView evaluationView;
}
