/*
 * Opens the album-cover picker from the grid's add-photo cell, handing it the first cover info, an
 * action item and the current selection; the picked photos come back through PhotoResultHandler,
 * which matches REQUEST_ACTION and RESULT_PICKED.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoClickListener
	implements android.view.View.OnClickListener
{

	AddPhotoClickListener(PhotoGridAdapter target)
	{
		super();
		adapter = target;
	}

	public final void onClick(View view) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.owner), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = ActivityLauncher.TYPE_ALBUM_COVER;
        // Only entry 0 of the cover list is sent, and get(0) relies on the list holding at least
        // one entry at this point.
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(adapter.owner).get(0));
        intent.putExtra("ActionItem", actionitem);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.owner));
        WeShopEvaluationView.getActivity(adapter.owner).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
    }

	private PhotoGridAdapter adapter;
}
