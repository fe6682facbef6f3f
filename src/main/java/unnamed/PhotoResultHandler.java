/*
 * Handles the album picker's return: it stores the picked photos on the evaluation view, switches
 * between the single-photo view and the photo grid, and starts an upload task for each photo not
 * yet at 100%. The grid gets a new PhotoGridAdapter over the selection list, and each
 * PhotoUploadTask reads that adapter back through the view, so the adapter must be set before the
 * tasks are made.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopAlbumCoverView;
import cn.ralrotra.client59.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PhotoResultHandler
	implements ActivityResultListener
{

	public PhotoResultHandler(WeShopEvaluationView target)
	{
		super();
		evaluationView = target;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Any other request or result code is ignored.
		if (requestCode == BaseActivity.REQUEST_ACTION && resultCode == WeShopAlbumCoverView.RESULT_PICKED)
		{
			ArrayList pics = intent.getParcelableArrayListExtra("SelectedPics");
			// A missing extra keeps the earlier selection, which is then laid out again.
			if (pics != null)
			{
				WeShopEvaluationView.setSelectedPics(evaluationView, pics);
			}
			// A list of one entry or none shows the single-photo view and starts no upload.
			if (WeShopEvaluationView.getSelectedPics(evaluationView).size() > 1)
			{
				WeShopEvaluationView.getSinglePhotoView(evaluationView).setVisibility(View.GONE);
				WeShopEvaluationView.getPhotoGrid(evaluationView).setVisibility(View.VISIBLE);
				// A new adapter replaces the old one each time, built over the same list the view
				// keeps as its selection.
				WeShopEvaluationView.setPhotoAdapter(evaluationView, new PhotoGridAdapter(evaluationView, WeShopEvaluationView.getSelectedPics(evaluationView)));
				WeShopEvaluationView.getPhotoGrid(evaluationView).setAdapter(WeShopEvaluationView.getPhotoAdapter(evaluationView));
				RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getInputContainer(evaluationView).getLayoutParams();
				// The input container moves under the grid.
				layoutparams.addRule(RelativeLayout.BELOW, R.id.gvPhotos);
				WeShopEvaluationView.getInputContainer(evaluationView).setLayoutParams(layoutparams);
				// the last grid item is the add button, so it is not uploaded
				for (int k = 0; k < WeShopEvaluationView.getPhotoAdapter(evaluationView).getCount() - 1; k++)
				{
					// Items already at 100 are skipped, so only unfinished items get a task.
					if (WeShopEvaluationView.getPhotoAdapter(evaluationView).getItemAt(k).progress != 100)
					{
						// The task constructor resets the item's failed and progress fields on
						// this thread before any background work starts.
						PhotoUploadTask phototask = new PhotoUploadTask(evaluationView, k);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						{
							// executeOnExecutor needs API 11. The tasks share the platform's
							// pool, and older devices use execute.
							phototask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else
						{
							phototask.execute(new Void[0]);
						}
					}
				}

			} else
			{
				WeShopEvaluationView.getSinglePhotoView(evaluationView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPhotoGrid(evaluationView).setVisibility(View.GONE);
			}
		}
	}

	private WeShopEvaluationView evaluationView;
}
