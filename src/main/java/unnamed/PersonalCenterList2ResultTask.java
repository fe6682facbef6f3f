/*
 * Copies the page index and count onto the view and sets the list's reachedEnd flag from them. It
 * then appends the items or replaces list and adapter, and finally shows either the list or the
 * empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

/**
 * Applies a page of list 2 and its page state on the UI thread. Pages after the first are
 * appended.
 */
final class PersonalCenterList2ResultTask implements Runnable {
	private PersonalCenterList2Task parent;
	private PersonalListResult result;

	PersonalCenterList2ResultTask(PersonalCenterList2Task parent, PersonalListResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView view = parent.view;
		WeShopPersonalCenterView.setPageCount2(view, result.page.count);
		WeShopPersonalCenterView.setPageIndex2(view, result.page.index);
		// The end is reached when the index equals the count, e.g. page 3 of 3.
		if (WeShopPersonalCenterView.getPageIndex2(view) == WeShopPersonalCenterView.getPageCount2(view)) {
			WeShopPersonalCenterView.getListView(view).reachedEnd = true;
		} else {
			WeShopPersonalCenterView.getListView(view).reachedEnd = false;
		}
		WeShopPersonalCenterView.getProgressDialog(view).dismiss();
		// The page 1 adapter was given the same list that setItems2 stored, so later pages only
		// append to it and notify.
		if (WeShopPersonalCenterView.getPageIndex2(view) > 1) {
			WeShopPersonalCenterView.getItems2(view).addAll(result.items);
			WeShopPersonalCenterView.getAdapter2(view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setItems2(view, result.items);
			WeShopPersonalCenterView.setAdapter2(view, new PersonalCenterAdapter(view, WeShopPersonalCenterView.getContext(view), result.items));
			WeShopPersonalCenterView.getListView(view).setAdapter(WeShopPersonalCenterView.getAdapter2(view));
		}
		// Checks all items held so far, not just this page, so an empty page 2 after a full page 1
		// still shows the list.
		boolean empty = WeShopPersonalCenterView.getItems2(view).isEmpty();
		WeShopPersonalCenterView.getListView(view).setVisibility(empty ? View.GONE : View.VISIBLE);
		WeShopPersonalCenterView.getEmptyView(view).setVisibility(empty ? View.VISIBLE : View.GONE);
	}
}
