/*
 * Opens the home page of the user behind one thumbnail: a new action item of type TYPE_HOME_PAGE
 * carries the uid as extra parameters, and ActivityLauncher opens it from the detail page's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopDetailPageView;

final class ImageItemClickListener implements View.OnClickListener {
	ImageItemClickListener(ImageGridAdapter gridAdapter, PictureInfo photoinfo) {
		adapter = gridAdapter;
		item = photoinfo;
	}

	public final void onClick(View view) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = ActivityLauncher.TYPE_HOME_PAGE;
		// A uid of 42 gives the parameter string "&hpUid=42".
		localActionItem.extraParams = ("&hpUid=" + this.item.uid);
		ActivityLauncher.open(WeShopDetailPageView.getActivity(adapter.owner), localActionItem, null);
	}

	private ImageGridAdapter adapter;
	private PictureInfo item;
}
