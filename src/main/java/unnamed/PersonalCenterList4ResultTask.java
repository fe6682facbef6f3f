/*
 * Applies a fetched page of kind 4 entries on the handler's thread, first removing entries whose
 * detail has no image, then updating page state, the end-of-list flag, the progress dialog, the
 * item list and adapter, and the list or empty view. Because filtering comes first, a first page
 * whose entries all lack images shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

final class PersonalCenterList4ResultTask implements Runnable {
    private PersonalCenterList4Task parent;
    private PersonalListResult result;

    PersonalCenterList4ResultTask(PersonalCenterList4Task parent, PersonalListResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // Drop entries that have no image
        for (int i = 0; i < this.result.items.size(); ++i) {
            if (this.result.items.get(i).detail.image != null) continue;
            // After a removal at i the next entry shifts into slot i, so i steps back; e.g. for
            // [no image, no image, image] both removals happen at index 0 and the imaged entry
            // remains.
            this.result.items.remove(i);
            --i;
        }
        WeShopPersonalCenterView.setPageCount4(this.parent.view, this.result.page.count);
        WeShopPersonalCenterView.setPageIndex4(this.parent.view, this.result.page.index);
        // An index equal to the count, such as page 2 of 2, sets reachedEnd; any other index
        // clears it.
        if (WeShopPersonalCenterView.getPageIndex4(this.parent.view) == WeShopPersonalCenterView.getPageCount4(this.parent.view)) {
            WeShopPersonalCenterView.getListView(this.parent.view).reachedEnd = true;
        } else {
            WeShopPersonalCenterView.getListView(this.parent.view).reachedEnd = false;
        }
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
        WeShopPersonalCenterView.setResult4(this.parent.view, this.result);
        if (WeShopPersonalCenterView.getPageIndex4(this.parent.view) > 1) {
            WeShopPersonalCenterView.getItems4(this.parent.view).addAll(this.result.items);
            WeShopPersonalCenterView.getAdapter4(this.parent.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems4(this.parent.view, this.result.items);
            // The first-load flag is the same one the kind 3 result reads, so whichever result
            // arrives first clears it; without reuse a new adapter is built and attached.
            if (WeShopPersonalCenterView.isFirstLoad(this.parent.view) && WeShopPersonalCenterView.getAdapter4(this.parent.view) != null) {
                WeShopPersonalCenterView.getAdapter4(this.parent.view).items = this.result.items;
                WeShopPersonalCenterView.getAdapter4(this.parent.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setFirstLoad(this.parent.view, false);
            } else {
                WeShopPersonalCenterView.setAdapter4(this.parent.view, new PersonalCenterAdapter(this.parent.view, WeShopPersonalCenterView.getContext(this.parent.view), WeShopPersonalCenterView.getItems4(this.parent.view)));
                WeShopPersonalCenterView.getListView(this.parent.view).setAdapter(WeShopPersonalCenterView.getAdapter4(this.parent.view));
            }
        }
        if (WeShopPersonalCenterView.getItems4(this.parent.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(View.GONE);
        }
    }
}
