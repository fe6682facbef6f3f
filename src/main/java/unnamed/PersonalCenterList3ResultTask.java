/*
 * Applies a fetched page of kind 3 list entries on the handler's thread: it records page index and
 * count, updates the end-of-list flag, closes the progress dialog, then either appends to or
 * replaces the item list and shows the list or the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

final class PersonalCenterList3ResultTask implements Runnable {
    private PersonalCenterList3Task parent;
    private PersonalListResult result;

    PersonalCenterList3ResultTask(PersonalCenterList3Task parent, PersonalListResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setPageCount3(this.parent.view, this.result.page.count);
        WeShopPersonalCenterView.setPageIndex3(this.parent.view, this.result.page.index);
        // The list reaches its end when the returned page equals the page count, e.g. index 3 of
        // 3; index 2 of 3 clears the flag.
        if (WeShopPersonalCenterView.getPageIndex3(this.parent.view) == WeShopPersonalCenterView.getPageCount3(this.parent.view)) {
            WeShopPersonalCenterView.getListView(this.parent.view).reachedEnd = true;
        } else {
            WeShopPersonalCenterView.getListView(this.parent.view).reachedEnd = false;
        }
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
        WeShopPersonalCenterView.setResult3(this.parent.view, this.result);
        // Pages after the first append to the existing items and refresh the adapter; page 1
        // replaces the items instead.
        if (WeShopPersonalCenterView.getPageIndex3(this.parent.view) > 1) {
            WeShopPersonalCenterView.getItems3(this.parent.view).addAll(this.result.items);
            WeShopPersonalCenterView.getAdapter3(this.parent.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems3(this.parent.view, this.result.items);
            // On first load an existing adapter is reused with the new items and the flag is
            // cleared; otherwise a new adapter wraps the items and is set on the list.
            if (WeShopPersonalCenterView.isFirstLoad(this.parent.view) && WeShopPersonalCenterView.getAdapter3(this.parent.view) != null) {
                WeShopPersonalCenterView.getAdapter3(this.parent.view).items = this.result.items;
                WeShopPersonalCenterView.getAdapter3(this.parent.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setFirstLoad(this.parent.view, false);
            } else {
                WeShopPersonalCenterView.setAdapter3(this.parent.view, new PersonalCenterAdapter(this.parent.view, WeShopPersonalCenterView.getContext(this.parent.view), WeShopPersonalCenterView.getItems3(this.parent.view)));
                WeShopPersonalCenterView.getListView(this.parent.view).setAdapter(WeShopPersonalCenterView.getAdapter3(this.parent.view));
            }
        }
        // An empty page 1 hides the list and shows the empty view.
        if (WeShopPersonalCenterView.getItems3(this.parent.view).size() > 0) {
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(View.VISIBLE);
        }
    }
}
