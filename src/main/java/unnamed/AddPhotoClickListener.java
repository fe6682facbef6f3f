package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * Reopens the picker with the current selection. Precondition: the cover list is not empty, since
 * get(0) is read with no check.
 */
final class AddPhotoClickListener
	implements android.view.View.OnClickListener
{

	AddPhotoClickListener(PhotoGridAdapter target)
	{
		super();
		btnEventListener = target;
	}

	public final void onClick(View view) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(btnEventListener.owner), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = ActivityLauncher.TYPE_ALBUM_COVER;
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(btnEventListener.owner).get(0));
        intent.putExtra("ActionItem", actionitem);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(btnEventListener.owner));
        WeShopEvaluationView.getActivity(btnEventListener.owner).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
    }

	private PhotoGridAdapter btnEventListener;
}
